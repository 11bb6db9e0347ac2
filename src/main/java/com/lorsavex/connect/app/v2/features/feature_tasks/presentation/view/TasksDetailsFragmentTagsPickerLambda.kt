/*
 * Handles a tag picked for the open task. It records the tag through the view model, then rebuilds
 * the tag chip row from the task's tags and ends the row with an add chip that reopens the picker.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.generateChip
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Board

internal class TasksDetailsFragmentTagsPickerLambda(
    private val fragment: TasksDetailsFragment
) : Function1<Board, Unit> {
    override fun invoke(board: Board) {
        // Throws if the fragment holds no task.
        fragment.viewModel.addTaskTag(fragment.task!!, board)
        // Clearing first keeps chips from doubling, since every tag is added again below.
        fragment.binding.taskTagsChipGroup.removeAllViews()
        fragment.task?.tags!!.forEach {
            // The chip's view id is the tag id. The close listener turns that id back into the
            // string it passes to removeTag.
            val chip = generateChip(
                fragment.requireContext(), it.name, it.colour,
                id = it.id!!.toInt(), closeButton = true
            )
            chip?.setOnCloseIconClickListener { view ->
                fragment.binding.taskTagsChipGroup.removeView(view)
                fragment.viewModel.removeTag(fragment.task!!, view.id.toString())
            }
            fragment.binding.taskTagsChipGroup.addView(chip)
        }
        // This chip is added after the loop, so it always follows the tag chips.
        val addTaskTagChip = generateChip(
            fragment.requireContext(), fragment.getString(R.string.add_tag), "",
            id = 0, imageResourceId = R.drawable.ic_add_black_24dp
        )
        addTaskTagChip?.setOnClickListener { fragment.openTagsPickerDialog() }
        fragment.binding.taskTagsChipGroup.addView(addTaskTagChip)
    }
}
