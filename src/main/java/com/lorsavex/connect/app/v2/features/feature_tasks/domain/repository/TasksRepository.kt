/*
 * Declares the suspend operations the tasks feature uses to read and change tasks and their
 * boards, tags, assignees, checklists, subtasks and attachments, each returning its result wrapped
 * in ViewState. Every use case in this package receives one injected instance and forwards a
 * single call to it with no logic of its own, so any behaviour on failure or empty input lives in
 * the implementation.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Board
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskQuery

interface TasksRepository {
    /**
     * Every filter is nullable, and GetAllTasksUseCase passes each one through, so null arrives
     * here unchanged.
     */
    suspend fun getAllTasks(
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
    ) : ViewState<TaskQuery>

    suspend fun getTasksFilters() : ViewState<TaskFilter>

    suspend fun getTaskCommentReplies(taskId: String, commentId: String) : ViewState<List<Comment>>

    suspend fun getTaskByID(taskId: String) : ViewState<Task>

    suspend fun createTask(task: Task) : ViewState<Task>

    /**
     * Unlike most mutations here, updateTask and updateTaskComplete return Unit, so a caller that
     * needs the changed Task has to fetch it again, for example with getTaskByID.
     */
    suspend fun updateTask(task: Task) : ViewState<Unit>

    suspend fun updateTaskComplete(task: Task) : ViewState<Unit>

    /**
     * Creating a tag yields a Board, not a tag object.
     */
    suspend fun createTag(text: String, color: String) : ViewState<Board>

    suspend fun addTaskAssignee(taskId: String, userId: String) : ViewState<Task>

    suspend fun removeTaskAssignee(taskId: String, userId: String) : ViewState<Task>

    /**
     * Create calls for checklists and subtasks return just the new item, while the delete and
     * update calls below return the whole Task.
     */
    suspend fun createTaskCheckList(taskId: String, title: String) : ViewState<CheckList>

    suspend fun deleteChecklist(taskId: String, checkListId: String) : ViewState<Task>

    suspend fun updateCheckList(taskId: String, checkListId: String, title: String): ViewState<Task>

    suspend fun createSubTask(checkListId: String, title: String) : ViewState<SubTask>

    suspend fun deleteSubTask(taskId: String, checkListId: String) : ViewState<Task>

    suspend fun createTaskAttachment(taskId: String, file: File) : ViewState<Task>

    suspend fun removeTaskAttachment(taskId: String, file: File) : ViewState<Task>

    suspend fun updateTaskList(task: Task) : ViewState<Task>

    suspend fun updateTaskBoard(taskId: String, boardId: String?) : ViewState<Task>

    suspend fun updateSubtask(subtask: SubTask, checkList: CheckList, title: String, dueDate: String?, assignee: User?, to: Int?): ViewState<Task>

    suspend fun updateSubtaskComplete(subtask: SubTask): ViewState<Task>
}
