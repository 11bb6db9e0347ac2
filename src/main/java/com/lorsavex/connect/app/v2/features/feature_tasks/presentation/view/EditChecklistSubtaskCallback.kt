/*
 * Subtask version of the checklist edit callback: it ignores the SubTask and runs the fragment's
 * addChecklists again.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask

class EditChecklistSubtaskCallback(private val fragment: TasksDetailsFragment) : ((SubTask) -> Unit) {
    override fun invoke(subtask: SubTask) {
        fragment.addChecklists()
    }
}
