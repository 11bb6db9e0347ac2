/*
 * Applies a priority picked in the chip bottom sheet. It maps the chip name to a priority from the
 * loaded task filters and saves it through the view model. It then replaces the chip group's
 * contents with one freshly built priority chip and closes the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import android.view.View

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.ChipData
import com.lorsavex.connect.app.core.utils.createPriorityChip
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter

class PriorityChipSelectedCallback(private val fragment: TasksDetailsFragment) : ((ChipData, View) -> Unit) {
    override fun invoke(chipData: ChipData, view: View) {
        fragment.binding.prioSpinner.setText(" ")
        // The match is on description; if the filters are not loaded or no description equals the
        // chip name, null is passed to updateTaskPriority.
        val priority = (fragment.viewModel.tasksFilters.value as ViewState<TaskFilter>?)?.value?.priorities?.firstOrNull { item -> item.description!! == chipData.name }
        fragment.viewModel.updateTaskPriority(
            task = fragment.task!!,
            priority = priority
        )
        fragment.binding.taskPriorityChipGroup.removeAllViews()
        val chip = createPriorityChip(fragment.requireContext(), (fragment.viewModel.tasksFilters.value as ViewState<TaskFilter>?)?.value?.priorities, fragment.task?.priority)
        // In read-only mode the new chip gets no click listener, so tapping it cannot reopen the
        // priority picker.
        if (!fragment.readOnly) chip?.setOnClickListener(::onPriorityChipClicked)
        chip?.let { fragment.binding.taskPriorityChipGroup.addView(it) }
        // chipsBottomSheet must be set by this point, since the double-bang throws otherwise.
        fragment.chipsBottomSheet!!.dismiss()
    }

    private fun onPriorityChipClicked(view: View) {
        fragment.openPriorityPicker()
    }
}
