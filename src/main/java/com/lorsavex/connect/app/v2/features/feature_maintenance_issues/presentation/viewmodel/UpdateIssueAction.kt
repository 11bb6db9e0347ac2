/*
 * Saves the current issue through the update use case, reports the outcome on the details
 * side-effect channel and resets isSaving in the state. In each branch the effect is sent before
 * the state changes.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect

import kotlinx.coroutines.flow.update

class UpdateIssueAction(
    private val viewModel: MaintenanceIssuesViewModel
) {

    suspend operator fun invoke() {
        val issueToUpdate = viewModel.maintenanceIssuesState.value.currentIssue
        // Without a current issue, nothing reaches the use case; a generic failure is reported
        // instead.
        if (issueToUpdate == null) {
            viewModel._sideMaintenanceDetailsEffectChannel.send(
                SideEffect.OperationFailure("ERROR")
            )
            viewModel._maintenanceIssuesState.update {
                it.copy(
                    isSaving = false,
                )
            }
            return
        }

        val fetchResult = viewModel.issuesUseCases.updateIssue(issueToUpdate)

        if (fetchResult is Resource.Success) {
            viewModel._sideMaintenanceDetailsEffectChannel.send(
                SideEffect.OperationSuccess("SUCCESS_UPDATE")
            )
            // A null allIssues yields an empty list. For example, allIssues [id 1, id 2] with a
            // saved issue of id 2 gives [id 1, saved issue], which is stored as issues.
            val actualAllIssues =
                viewModel._maintenanceIssuesState.value.allIssues?.toMutableList() ?: mutableListOf()
            val allIssues = actualAllIssues.map { issue ->
                if (issue.id == issueToUpdate.id) issueToUpdate else issue
            }
            viewModel._maintenanceIssuesState.update {
                it.copy(
                    isSaving = false,
                    issues = allIssues.toMutableList(),
                )
            }
        } else if (fetchResult is Resource.Error) {
            // Any Resource other than Success or Error sends no effect and leaves isSaving
            // unchanged.
            viewModel._sideMaintenanceDetailsEffectChannel.send(
                SideEffect.OperationFailure("ERROR_UPDATE")
            )
            viewModel._maintenanceIssuesState.update {
                it.copy(
                    isSaving = false,
                )
            }
        }
    }
}
