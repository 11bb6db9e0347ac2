/*
 * Sort key that yields a task's list name, or null when the task has no list.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task

private object TaskListNameSortKey: (Task) -> Comparable<*>? {
    override fun invoke(task: Task): Comparable<*>? {
        return task.list?.name
    }
}
