/*
 * Keeps a checklist's top-level tasks and derives its done and total counts and its warning flag
 * from those tasks and their direct children. The counts are set at construction. The completion
 * setters recount only taskDoneCount, and updateTasks swaps the list without recounting.
 * isCompleted and percentage read the stored counts, while some of the other checks read the tasks
 * directly. Subclasses supply the display flags.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User

abstract class Checklist(
    val id: String = "",
    val name: String? = null,
    var taskCount: Int = 0,
    var taskDoneCount: Int = 0,
    var warn: Boolean = false,
    var taskList: List<ChecklistTask> = mutableListOf(),
) {
    /**
     * This overwrites any counts passed to the constructor. For example, two tasks with three
     * subtasks in total give taskCount 5.
     */
    init {
        taskDoneCount = getAllTasks().count { it.isDone }
        taskCount = getAllTasks().size
    }

    // Top-level tasks followed by all of their subtasks
    private fun getAllTasks(): List<ChecklistTask> = taskList + taskList.flatMap { it.children.orEmpty() }

    /**
     * Top-level tasks come before subtasks, so a duplicated id resolves to the first match.
     */
    fun getTask(taskId: String?): ChecklistTask? = getAllTasks().firstOrNull { it.id == taskId }

    val tasks: List<ChecklistTask> get() = taskList

    /**
     * An empty checklist (0 == 0) counts as completed.
     */
    fun isCompleted() = taskCount == taskDoneCount

    /**
     * Only top-level tasks are checked, and an empty list returns true.
     */
    fun isCompletelyUndone() = taskList.all { !it.isDone }

    fun isPartiallyCompleted() =
        isCompleted().not() && taskList.any { it.isDone || it.isPartiallyCompleted }

    open fun setTaskCompleted(
        taskId: String,
        completed: Boolean,
        user: User
    ) {
        // Unlike getTask, this searches only top-level tasks.
        taskList.firstOrNull { it.id == taskId }?.complete(completed, user)
        taskDoneCount = getAllTasks().count { it.isDone }
    }

    open fun setSubTaskCompleted(
        taskId: String,
        childId: String,
        completed: Boolean,
        user: User
    ) {
        getTask(taskId)?.run {
            completeChild(childId, completed, user)

            when {
                // With null children both sides are null, so the parent is completed.
                children?.count { it.isDone } == children?.size -> {
                    complete(true, user)
                }
                // The parent is reopened, and then every child except childId is marked done
                // again.
                done -> {
                    complete(false, user)
                    children?.filter { it.id != childId }?.forEach { it.complete(true, user) }
                }
            }

            taskDoneCount = getAllTasks().count { it.isDone }
        }
    }

    open fun setTaskNA(
        taskId: String,
        completed: Boolean,
        user: User
    ) {
        getTask(taskId)?.markNA(completed, user)
    }

    open fun setTaskWarning(taskId: String, warning: Boolean) {
        getTask(taskId)?.setWarnings(warning)
        // This is true if any task or subtask reports warnings.
        warn = getAllTasks().any { it.hasWarnings() }
    }

    /**
     * For example, 3 of 8 done gives 300 / 8 = 37, since integer division rounds down. If done is
     * at least the total, the result is capped at 100.
     */
    fun percentage() = if ((taskCount == 0 && taskDoneCount == 0) || taskCount < 0) {
        0
    } else if (taskDoneCount >= taskCount) {
        100
    } else if (taskDoneCount == 0) {
        0
    } else {
        (100 * taskDoneCount) / taskCount
    }

    fun updateTasks(tasks: List<ChecklistTask>) {
        this.taskList = tasks
    }

    abstract fun showNFC(): Boolean

    abstract fun showAvatarInTask(): Boolean

    abstract fun showAvatarInSubtask(): Boolean

    abstract fun showWarningInTask(): Boolean

    abstract fun showWarningInSubtask(): Boolean

    abstract fun showCommentsInTask(): Boolean

    abstract fun showAttachmentsInTask(): Boolean
}
