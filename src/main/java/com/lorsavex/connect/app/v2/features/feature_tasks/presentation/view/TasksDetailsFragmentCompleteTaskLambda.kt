/*
 * Passes a task to the fragment's view model as a complete-task mutation, packaged as a reusable
 * callback object.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task

internal class TasksDetailsFragmentCompleteTaskLambda(
    private val fragment: TasksDetailsFragment
) : Function1<Task, Unit> {
    override fun invoke(it: Task) {
        fragment.viewModel.mutateCompleteTask(task = it)
    }
}
