package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

class CreateChecklistPopupFirstAction(private val fragment: TasksDetailsFragment) : (() -> Unit) {
    /**
     * Does the same as the second popup action: calls addChecklists().
     */
    override fun invoke() {
        fragment.addChecklists()
    }
}
