/*
 * Handles changes in the notes field. Each edit to a non-null task writes the new text into the
 * task and sends the task to the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode

internal class NotesTextChanged(
    private val task: TaskNode?,
    private val fragment: ChecklistsTaskDetailFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        // If the task is null, every edit does nothing.
        task?.apply {
            // Keep the previous notes before applying the new text
            tempNotes = notes
            notes = it
            fragment.viewModel.updateTask(this, 3, null)
        }
    }
}
