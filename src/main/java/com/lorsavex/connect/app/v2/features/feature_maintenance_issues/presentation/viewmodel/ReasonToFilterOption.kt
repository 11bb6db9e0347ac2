/*
 * Turns a reason into a filter option, marked selected only when its id matches the reason of the
 * current issue in the state.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model.Reason

internal fun MaintenanceIssuesViewModel.reasonToFilterOption(
  reason: Reason,
) = FilterOption(
  id = reason.id,
  name = reason.description,
  isSelected = reason.id == maintenanceIssuesState.value.currentIssue?.reason?.id,
)
