package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

class CreateChecklistPopupSubTaskAction(private val fragment: TasksDetailsFragment) : (() -> Unit) {
    /**
     * Does the same as CreateChecklistPopupChecklistAction: calls addChecklists().
     */
    override fun invoke() {
        fragment.addChecklists()
    }
}
