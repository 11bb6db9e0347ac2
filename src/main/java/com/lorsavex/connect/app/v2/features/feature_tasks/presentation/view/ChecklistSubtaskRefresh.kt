/*
 * Refresh callback for subtask changes: it discards the SubTask and redraws every checklist
 * adapter held by the fragment with notifyDataSetChanged.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask

class ChecklistSubtaskRefresh(private val fragment: TasksDetailsFragment) : ((SubTask) -> Unit) {
    override fun invoke(subtask: SubTask) {
        fragment.checklistsAdapterList.forEach { adapter ->
            adapter.notifyDataSetChanged()
        }
    }
}
