/*
 * Makes the filtered task query an injectable callable that forwards all twelve arguments to
 * getAllTasks and returns its ViewState of TaskQuery.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskQuery
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class GetAllTasksUseCase @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(
        after: String?,
        first: Int?,
        board: String?,
        lists: List<String>?,
        assignees: List<String>?,
        priorities: List<EnumStructure>?,
        completed: Boolean?,
        keyword: String?,
        tag: String?,
        dueDate: String?,
        category: String?,
        inventory: Inventory?
    ): ViewState<TaskQuery> {
        // Named arguments keep each value on its matching parameter even though six of them share
        // the type String? and could be swapped silently by position; assignees goes through
        // toList(), which hands the repository a separate list, and the safe call keeps a null
        // assignees as null.
        return repository.getAllTasks(
            after = after,
            first = first,
            board = board,
            lists = lists,
            assignees = assignees?.toList(),
            priorities = priorities,
            completed = completed,
            keyword = keyword,
            tag = tag,
            dueDate = dueDate,
            category = category,
            inventory = inventory
        )
    }
}
