/*
 * Maps every option of a paged stream through selectedFilterOption, so its selection mark follows
 * the current issue's reason as each page is loaded.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal fun MaintenanceIssuesViewModel.reasonsFilterOptions(
  data: PagingData<FilterOption>,
  maintenanceIssuesState: MaintenanceIssuesState,
): PagingData<FilterOption> =
  data.map { option ->
    selectedFilterOption(option)
  }
