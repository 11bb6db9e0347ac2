/*
 * Refreshes every checklist adapter of the fragment whenever a subtask event arrives. The subtask
 * itself is never read.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask

internal class TasksDetailsFragmentSubtaskDpdLambda(
    private val fragment: TasksDetailsFragment
) : Function1<SubTask, Unit> {
    override fun invoke(it: SubTask) {
        fragment.checklistsAdapterList.forEach { adapter ->
            adapter.notifyDataSetChanged()
        }
    }
}
