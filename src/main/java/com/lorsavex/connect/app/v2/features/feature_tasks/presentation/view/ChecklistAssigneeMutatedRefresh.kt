/*
 * Runs with a SubTask after an assignee change, ignores it and calls notifyDataSetChanged on every
 * checklist adapter the fragment holds.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask

class ChecklistAssigneeMutatedRefresh(private val fragment: TasksDetailsFragment) : ((SubTask) -> Unit) {
    override fun invoke(subtask: SubTask) {
        fragment.checklistsAdapterList.forEach { adapter ->
            adapter.notifyDataSetChanged()
        }
    }
}
