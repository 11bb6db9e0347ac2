/*
 * Toggle callback for the completed filter. It copies the switch value into local UI state, into
 * the current filter state when that state is present, and into the view model's filter update.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.runtime.MutableState

internal class SetCompletedFilter(
    private val fragment: TaskFilterFragment,
    private val switchSelection: MutableState<Boolean>
) : ((Boolean) -> Unit) {
    override fun invoke(completed: Boolean) {
        switchSelection.value = completed
        fragment.viewModel.tasksFilters.value?.value?.selectedCompleted = completed
        fragment.viewModel.updateTaskFilters(completed = completed)
    }

}
