/*
 * Fetches one issue and stores it in the state together with its due date; either outcome clears
 * both loading flags, and an error also sends a failure side effect.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import kotlinx.coroutines.flow.update

internal suspend fun MaintenanceIssuesViewModel.loadIssue(id: String) {
  when (val result = issuesUseCases.getIssue(id)) {
    is Resource.Success -> {
      // Users already assigned to the issue start out selected
      result.data?.assignees?.forEach {
        // This mutates the fetched assignee objects in place, before they enter the state.
        it.selected = true
      }
      // Current and original issue get the same object, so both carry these selected flags.
      _maintenanceIssuesState.update { state ->
        state.copy(
          isLoading = false,
          isLoadingDetails = false,
          currentIssue = result.data,
          originalIssue = result.data,
          selectedDueDateDetails = result.data?.dueDate,
        )
      }
    }

    is Resource.Error -> {
      _sideEffectChannel.send(SideEffect.OperationFailure(messageId = "ITEM_LOAD_ERROR"))
      _maintenanceIssuesState.update { state ->
        state.copy(
          isLoading = false,
          isLoadingDetails = false,
        )
      }
    }

    else -> {}
  }
}
