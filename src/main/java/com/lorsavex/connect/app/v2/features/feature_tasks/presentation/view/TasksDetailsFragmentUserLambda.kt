/*
 * Assigns the chosen user to the current task through the view model, then redraws the assignee
 * list from that task.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.core.session.app.domain.model.User

internal class TasksDetailsFragmentUserLambda(
    private val fragment: TasksDetailsFragment
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        val task = fragment.task
        if (task != null) {
            fragment.viewModel.updateTaskUser(task, user)
        }
        // This line runs even when there is no task, in which case it passes null assignees to the
        // view.
        fragment.binding.assignees.setUserList(fragment.task?.assignees)
    }
}
