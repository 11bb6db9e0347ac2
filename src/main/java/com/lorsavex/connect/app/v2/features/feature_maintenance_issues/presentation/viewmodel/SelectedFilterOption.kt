/*
 * Copies an option, marking it selected only if its id equals the current issue's reason id.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal fun MaintenanceIssuesViewModel.selectedFilterOption(option: FilterOption) =
  option.copy(isSelected = option.id == maintenanceIssuesState.value.currentIssue?.reason?.id)
