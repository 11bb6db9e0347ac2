/*
 * Deletes an issue through the use cases and reports the outcome as a side effect; on success the
 * dialog closes and the issue leaves the held list, while on error only the dialog closes.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import kotlinx.coroutines.flow.update

internal suspend fun MaintenanceIssuesViewModel.deleteIssue(issueId: String) {
  when (val result = issuesUseCases.deleteIssue(issueId)) {
    is Resource.Success -> {
      showDialog.value = false
      _sideEffectChannel.send(SideEffect.OperationSuccess(messageId = "SUCCESS_DELETE"))
      // A null list becomes empty instead of staying null.
      _maintenanceIssuesState.update { state ->
        state.copy(
          issues = state.issues?.filter { it.id != issueId }?.toMutableList() ?: mutableListOf()
        )
      }
    }

    is Resource.Error -> {
      _sideEffectChannel.send(SideEffect.OperationFailure(messageId = "ERROR_DELETE"))
      showDialog.value = false
    }

    else -> {}
  }
}
