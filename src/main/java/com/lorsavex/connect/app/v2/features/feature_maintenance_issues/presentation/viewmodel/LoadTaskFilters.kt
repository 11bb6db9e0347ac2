/*
 * Fetches the issue filters and stores them in the state on success; an error or any other result
 * leaves the state unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource

internal suspend fun MaintenanceIssuesViewModel.loadTaskFilters() {
  when (val result = issuesUseCases.getIssueFilters()) {
    is Resource.Success -> {
      _maintenanceIssuesState.value = _maintenanceIssuesState.value.copy(issueFilters = result.data)
    }

    is Resource.Error -> {}

    else -> {}
  }
}
