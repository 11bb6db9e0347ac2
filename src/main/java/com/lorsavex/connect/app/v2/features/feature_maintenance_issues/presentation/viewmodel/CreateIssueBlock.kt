/*
 * Sends the issue held in the view model's state to the add use case, linked to the checklist task
 * when one is given, and reports the outcome on the maintenance-details effect channel. Success
 * with data, success without data, an Error result and a missing current issue each end by setting
 * isLoading to false. Any other Resource variant leaves the state as it is. On success the
 * returned issue is passed to the state's addIssue.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Creates the state's current issue for the given checklist task, if any, and reports results on the
 * maintenance details effect channel.
 */
internal class CreateIssueBlock(
    private val viewModel: MaintenanceIssuesViewModel,
    private val task: ChecklistTask?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // currentIssue is read once from the current snapshot; when it is null no request is made.
        viewModel.maintenanceIssuesState.value.currentIssue?.let { roomIssue ->
            when (val result =
                viewModel.issuesUseCases.addRoomIssue(roomIssue, task)) {
                is Resource.Success -> {
                    // A Success whose data is null is handled like an Error: CREATE_ISSUE_ERROR is
                    // sent and loading is cleared.
                    result.data?.let { issue ->
                        viewModel._sideMaintenanceDetailsEffectChannel.send(
                            SideEffect.OperationSuccess("SUCCESS_CREATE")
                        )

                        // addIssue is called on the current state value directly, not inside
                        // update; the isLoading copy that follows is built from whatever state is
                        // current at that point.
                        viewModel._maintenanceIssuesState.value.addIssue(issue)

                        // Clears the loading flag once the request has finished
                        viewModel._maintenanceIssuesState.update { currentState ->
                            currentState.copy(isLoading = false)
                        }
                    } ?: run {
                        viewModel._sideMaintenanceDetailsEffectChannel.send(
                            SideEffect.OperationFailure("CREATE_ISSUE_ERROR")
                        )

                        viewModel._maintenanceIssuesState.update { currentState ->
                            currentState.copy(isLoading = false)
                        }
                    }
                }
                is Resource.Error -> {
                    viewModel._sideMaintenanceDetailsEffectChannel.send(
                        SideEffect.OperationFailure("CREATE_ISSUE_ERROR")
                    )

                    viewModel._maintenanceIssuesState.update { currentState ->
                        currentState.copy(isLoading = false)
                    }
                }
                else -> {}
            }
        } ?: run {
            // Reached only when there is no current issue, because the let block above always
            // returns Unit. This path sends the generic ERROR key, not CREATE_ISSUE_ERROR.
            viewModel._sideMaintenanceDetailsEffectChannel.send(
                SideEffect.OperationFailure("ERROR")
            )

            viewModel._maintenanceIssuesState.update { currentState ->
                currentState.copy(isLoading = false)
            }
        }
    }
}
