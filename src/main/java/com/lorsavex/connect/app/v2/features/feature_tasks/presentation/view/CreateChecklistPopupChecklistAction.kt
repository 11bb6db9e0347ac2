package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

class CreateChecklistPopupChecklistAction(private val fragment: TasksDetailsFragment) : (() -> Unit) {
    /**
     * Does the same as CreateChecklistPopupSubTaskAction: calls addChecklists().
     */
    override fun invoke() {
        fragment.addChecklists()
    }
}
