/*
 * Handles the report-issue toggle by flipping the task's warning flag and sending the task to the
 * view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode

internal class ReportIssueToggle(
    private val task: TaskNode,
    private val fragment: ChecklistsTaskDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The incoming Boolean is not read, so the new value is always the opposite of the current
        // flag.
        task.warning = !task.warning
        fragment.viewModel.updateTask(task, 2, null)
    }
}
