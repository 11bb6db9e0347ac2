package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

class CreateChecklistPopupSecondAction(private val fragment: TasksDetailsFragment) : (() -> Unit) {
    /**
     * Does the same as the first popup action: calls addChecklists().
     */
    override fun invoke() {
        fragment.addChecklists()
    }
}
