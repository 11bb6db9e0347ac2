/*
 * Saves a room issue's new completion state through the view model's use cases and reports the
 * outcome as a side effect. Only a Success result also changes state, and any other non-Error
 * result does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ChangeCompletionStateBlock(
    private val viewModel: MaintenanceIssuesViewModel,
    private val newIssue: RoomIssue,
    private val issueId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.issuesUseCases.updateCompletionState(newIssue)) {
            is Resource.Success -> {
                viewModel._sideEffectChannel.send(
                    SideEffect.OperationSuccess("SUCCESS_COMPLETE")
                )
                // The success effect is sent before the list changes, so observers of the channel
                // may react before the updated issues appear in state.
                viewModel._maintenanceIssuesState.update {
                    it.copy(
                        issues = it.issues?.map { issue ->
                            if (issue.id == issueId) {
                                newIssue
                            } else {
                                issue
                            }
                        }?.toMutableList()
                    )
                }
            }
            is Resource.Error -> {
                viewModel._sideEffectChannel.send(
                    SideEffect.OperationFailure("ERROR_COMPLETE")
                )
            }
            else -> {}
        }
    }
}
