/*
 * Groups the task feature's use cases into one value, so a caller holds a single object and
 * reaches each operation on tasks, subtasks, checklists, attachments, assignees, boards and tags
 * through a named property.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

/**
 * As a data class, equals compares every property in turn, and copy() can replace one use case
 * while keeping the rest.
 */
data class TasksUseCases(
    val getAllTasks: GetAllTasksUseCase,
    val getTasksFilters: GetTasksFiltersUseCase,
    val createTask: CreateTaskUseCase,
    val updateTask: UpdateTaskUseCase,
    val updateTaskComplete: UpdateTaskCompleteUseCase,
    val creteTaskAttachment: CreateTaskAttachmentUseCase,
    val updateTaskList: UpdateTaskListUseCase,
    val createTaskAttachment: CreateTaskAttachmentUseCase,
    val removeTaskAttachment: RemoveTaskAttachmentUseCase,
    val getTaskCommentReplies: GetTaskCommentReplies,
    val updateSubtaskComplete: UpdateSubtaskCompleteUseCase,
    val updateSubtask: UpdateSubtaskUseCase,
    val createTaskCheckList: CreateTaskCheckListUseCase,
    val createSubTask: CreateSubTaskUseCase,
    val updateCheckList: UpdateCheckListUseCase,
    val deleteSubTask: DeleteSubTaskUseCase,
    val deleteChecklist: DeleteChecklistUseCase,
    val updateTaskBoard: UpdateTaskBoardUseCase,
    val addAssignee: AddTaskAssigneeUseCase,
    val removeAssignee: RemoveTaskAssigneeUseCase,
    val getTaskByID: GetTaskByIDUseCase,
    val createTag: CreateTagUseCase
)
