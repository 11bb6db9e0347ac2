/*
 * Sort key that yields a task's board name, or null when the task has no board.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task

private object TaskBoardNameSortKey: (Task) -> Comparable<*>? {
    override fun invoke(task: Task): Comparable<*>? {
        return task.board?.name
    }
}
