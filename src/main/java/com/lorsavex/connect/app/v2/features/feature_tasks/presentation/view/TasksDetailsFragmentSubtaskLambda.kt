/*
 * On each subtask callback, marks all of the fragment's checklist adapters as changed so every
 * list redraws in full. The argument is ignored.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask

internal class TasksDetailsFragmentSubtaskLambda(
    private val fragment: TasksDetailsFragment
) : Function1<SubTask, Unit> {
    override fun invoke(it: SubTask) {
        fragment.checklistsAdapterList.forEach { adapter ->
            adapter.notifyDataSetChanged()
        }
    }
}
