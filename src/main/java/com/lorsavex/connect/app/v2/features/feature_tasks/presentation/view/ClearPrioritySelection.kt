/*
 * Click handler that clears the priority filter and shows the priority field as empty.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.runtime.MutableState

internal class ClearPrioritySelection(
    private val fragment: TaskFilterFragment,
    private val emptyPrio: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        clearSelectedPriority()
        emptyPrio.value = true
        fragment.viewModel.updateTaskFilters(priority = null)
    }

    private fun clearSelectedPriority() {
        // Safe calls skip this write when either state level is null, but the filter update after
        // it still runs.
        fragment.viewModel.tasksFilters.value?.value?.selectedPriority = null
    }

}
