/*
 * Holds the state of the task list screen and turns user edits on tasks, subtasks, checklists,
 * comments, attachments and filters into local changes plus calls to TasksUseCases and
 * CommentsUseCases. Most edits follow one path: read the ViewState in tasksList, find the task by
 * id inside it, change that object in place, post the same ViewState again, and then launch the
 * server call in viewModelScope. Several checklist, subtask and comment operations work the other
 * way round and change local data only after the call returns. Filter selections live in
 * tasksFilters. Changing them clears the loaded tasks and queries again, and filteredTasks applies
 * them on the client side. Edits to loaded tasks first read tasksList.value, and they return early
 * or throw when it has no value yet.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.TaskFilterTypes
import com.lorsavex.connect.app.core.utils.calcDaysSince
import com.lorsavex.connect.app.core.utils.convertJavaUserToKotlinUser
import com.lorsavex.connect.app.core.utils.notifyObserver
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.CommentsUseCases
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Board
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskDueDate
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskQuery
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case.TasksUseCases
import com.apollographql.apollo.exception.ApolloException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.comparisons.compareBy

/**
 * In the update methods a caught ApolloException is only logged, and any local change made before
 * the call stays in place. Attachments are the one case where the status is written back after a
 * failure.
 */
@ExperimentalCoroutinesApi
@HiltViewModel
class TasksViewModel @Inject constructor(
    internal val tasksUseCases: TasksUseCases,
    private val commentsUseCases: CommentsUseCases
) : ViewModel() {

    /**
     * Nearly every method shares this value. Its ViewState value holds the loaded tasks and the
     * cursor. Methods change those objects directly and then re-post the same ViewState, so
     * reading tasksList.value shows an edit even before the posted value is delivered to
     * observers.
     */
    val tasksList: MutableLiveData<ViewState<TaskQuery>> = MutableLiveData()
    /**
     * Holds the available tags and the current filter selections. updateTaskFilters,
     * removeTaskFilter, createTag and filteredTasks read and change it.
     */
    val tasksFilters: MutableLiveData<ViewState<TaskFilter>> = MutableLiveData()
    /**
     * Moves from NONE to LOADING and then to SUCCESS or ERROR only inside createTask.
     */
    val createTaskStatus: MutableLiveData<CreateTaskStatus> = MutableLiveData()
    /**
     * getTaskByID writes only SUCCESS or ERROR here, and init starts it at NONE.
     */
    val getTaskStatus: MutableLiveData<GetTaskStatus> = MutableLiveData()
    /**
     * loadMoreTasks sets this to true before querying, and init starts it at false.
     */
    val fetchingMoreData: MutableLiveData<Boolean> = MutableLiveData()

    val fetchingData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the last task found by getTaskByID. It starts as an empty Task, so it is not null
     * before any lookup.
     */
    var taskRetrieved: Task? = null

    /**
     * Starts the task and filter queries at once and posts starting values for the status flags,
     * so observers get NONE and false instead of no value at all.
     */
    init {
        taskRetrieved = Task()
        queryTasksList()
        queryTasksFilters()
        getTaskStatus.postValue(GetTaskStatus.NONE)
        createTaskStatus.postValue(CreateTaskStatus.NONE)
        fetchingMoreData.postValue(false)
        fetchingData.postValue(false)
    }

    /**
     * The loading and error states of this query go to tasksList, not tasksFilters. Only the
     * result of getTasksFilters is posted to tasksFilters.
     */
    private fun queryTasksFilters() = viewModelScope.launch {
        tasksList.postValue(ViewState.Loading())
        try {
            val viewState = tasksUseCases.getTasksFilters()
            tasksFilters.postValue(viewState)

            // When a session user exists, the filter starts on that user. updateTaskFilters then
            // resets the task list and queries it again.
            if (UserSession.currentUser != null)
                updateTaskFilters(user = convertJavaUserToKotlinUser(UserSession.currentUser!!))
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
            tasksList.postValue(
                ViewState.Error(
                    "Error fetching characters"
                )
            )
        }
    }

    /**
     * A null firstTime counts as false. The work runs in the launched coroutine, so this call
     * returns at once.
     */
    fun queryTasksList(firstTime: Boolean? = false) = viewModelScope.launch {
        fetchTasksList(firstTime == true)
    }

    /**
     * Clears the loaded tasks and the cursor on the existing ViewState and then queries again, so
     * the list is rebuilt from the start. If tasksList has no value yet, nothing happens.
     */
    internal fun resetTasks() {
        val feed = tasksList.value ?: return
        feed.value?.tasks = null
        feed.value?.cursor = null
        tasksList.postValue(feed)
        queryTasksList()
    }

    /**
     * Clears the same fields as resetTasks but starts no query. Unlike resetTasks, this needs
     * tasksList to already hold a value.
     */
    fun clearTasks() {
        val feed = tasksList.value!!
        feed.value?.tasks = null
        feed.value?.cursor = null
        tasksList.postValue(feed)
    }

    /**
     * Keeps the current tasks and cursor, unlike resetTasks, so the query goes on from where the
     * loaded list ends.
     */
    fun loadMoreTasks() = viewModelScope.launch {
        fetchingMoreData.postValue(true)
        queryTasksList()
    }

    /**
     * Toggles one user on the task's assignee list. For example, with assignees [A, B], passing B
     * gives [A], while passing C gives [A, B, C]. The list is changed and posted locally before
     * the server is told.
     */
    fun updateTaskUser(task: Task, user: User) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }
        val assigneesHandler = retrievedTask?.assignees?.toMutableList()

        // true when the user was already assigned and gets removed
        var isRemoved = true

        // The membership check compares ids, but the removal below uses User equality.
        if (assigneesHandler?.firstOrNull { u -> u.id == user.id } != null) {
            assigneesHandler.remove(user)
        } else {
            isRemoved = false
            assigneesHandler?.add(user)
        }

        // The task must be in the loaded list. Otherwise retrievedTask is null and the !! throws.
        retrievedTask!!.assignees = assigneesHandler
        tasksList.postValue(feed)

        // syncTaskUser gets the direction of the change, so the server can either drop or add this
        // one user.
        viewModelScope.launch {
            syncTaskUser(isRemoved, retrievedTask, user)
        }
    }

    /**
     * Stores the enum's name as the priority string, and a null priority clears it. Like the other
     * single-field updates below, this finds the task by id in the loaded list, changes it in
     * place, re-posts it, and then sends the whole task through mutateTask.
     */
    fun updateTaskPriority(task: Task, priority: EnumStructure?) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        retrievedTask!!.priority = priority?.name
        tasksList.postValue(feed)

        mutateTask(retrievedTask)
    }

    /**
     * Flips the completed flag locally and sends nothing itself. Only the optional callback
     * receives the changed task.
     */
    fun updateTaskCompleted(task: Task, onTasksUpdated: ((Task) -> Unit)? = null) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        // completed must already be set. For example, true becomes false and false becomes true,
        // but null makes the !! throw.
        retrievedTask!!.completed = !(retrievedTask.completed!!)
        tasksList.postValue(feed)

        onTasksUpdated?.invoke(retrievedTask)
    }

    fun updateTaskPrivate(task: Task, isPrivate: Boolean) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        retrievedTask!!.isPrivate = isPrivate
        tasksList.postValue(feed)

        mutateTask(retrievedTask)
    }

    /**
     * The date string is stored as given, and null clears it. filteredTasks later reads it through
     * calcDaysSince.
     */
    fun updateTaskDue(task: Task, date: String?) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        retrievedTask!!.dueDate = date
        tasksList.postValue(feed)

        mutateTask(retrievedTask)
    }

    /**
     * This change goes through mutateTaskList instead of mutateTask.
     */
    fun updateTaskList(task: Task, list: Board?) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        retrievedTask!!.list = list
        tasksList.postValue(feed)

        mutateTaskList(retrievedTask)
    }

    /**
     * Unlike the other setters, this sends only the task id and board id to its own use case call,
     * not the whole task.
     */
    fun updateTaskBoard(task: Task, board: Board?) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        retrievedTask!!.board = board
        tasksList.postValue(feed)

        // A null board id is left out of the request. Only ApolloException is caught inside the coroutine.
        viewModelScope.launch {
            try {
                tasksUseCases.updateTaskBoard(retrievedTask.id!!, board?.id)
            } catch (e: ApolloException) {
                Log.d("ApolloException", "Failure", e)
            }
        }
    }

    /**
     * The category's enum name is stored in the task's app field.
     */
    fun updateTaskCategory(task: Task, cat: EnumStructure?) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        retrievedTask!!.app = cat?.name
        tasksList.postValue(feed)

        mutateTask(retrievedTask)
    }


    /**
     * Sends the whole task object as it is now. Only ApolloException is caught and logged.
     */
    fun mutateTask(task: Task) = viewModelScope.launch {
        try {
            tasksUseCases.updateTask(task)
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Same shape as mutateTask, but uses updateTaskComplete.
     */
    fun mutateCompleteTask(task: Task) = viewModelScope.launch {
        try {
            tasksUseCases.updateTaskComplete(task)
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Same shape as mutateTask, but uses updateTaskList. updateTaskList sends its changes through
     * here.
     */
    fun mutateTaskList(task: Task) = viewModelScope.launch {
        try {
            tasksUseCases.updateTaskList(task)
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Only non-null arguments replace a selection, so passing null keeps the current one. Clearing
     * a selection goes through removeTaskFilter instead. Every call, even one with no arguments,
     * re-posts the filters and resets the tasks.
     */
    fun updateTaskFilters(
        board: Board? = null,
        list: Board? = null,
        user: User? = null,
        tag: Board? = null,
        dueDate: TaskDueDate? = null,
        priority: EnumStructure? = null,
        completed: Boolean? = null,
        textFilter: String? = null,
        category: String? = null
    ) {
        // Does nothing until the filters have been loaded at least once.
        val feed = tasksFilters.value ?: return

        if (board != null)
            feed.value?.selectedBoard = board

        if (list != null)
            feed.value?.selectedList = list

        if (user != null)
            feed.value?.selectedUser = user

        if (tag != null)
            feed.value?.selectedTag = tag

        if (dueDate != null)
            feed.value?.selectedDueDate = dueDate

        if (priority != null)
            feed.value?.selectedPriority = priority

        if (completed != null)
            feed.value?.selectedCompleted = completed

        if (textFilter != null)
            // Stored in lower case because filteredTasks lowercases task names before matching.
            // For example, "Report" becomes "report" and matches "Monthly REPORT".
            feed.value?.textFilter = textFilter.lowercase()

        if (category != null) {
            feed.value?.selectedCategory = category
        }
        tasksFilters.postValue(feed)

        // Throws away the loaded tasks and queries from the start, so the list matches the new
        // selection.
        resetTasks()
    }

    /**
     * Appends the tag without checking whether a tag with the same id is already there. findTag
     * answers that question. Both the task's tag list and tag must be non-null.
     */
    fun addTaskTag(task: Task, tag: Board?) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        val tagHandler = retrievedTask?.tags?.toMutableList()

        tagHandler!!.add(tag!!)
        retrievedTask.tags = tagHandler
        tasksList.postValue(feed)

        mutateTask(retrievedTask)
    }

    /**
     * Returns false when nothing is loaded, when the task is not in the loaded list, or when the
     * task has no tags.
     */
    fun findTag(task: Task, tagId: String): Boolean {
        val feed = tasksList.value ?: return false
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id } ?: return false

        if (retrievedTask.tags != null) {
            for (t in retrievedTask.tags!!) {
                if (t.id == tagId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Removes every tag with this id, not only the first, and then saves the whole task.
     */
    fun removeTag(task: Task, tagId: String) {
        val feed = tasksList.value ?: return
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        retrievedTask!!.tags = retrievedTask.tags!!.filter { t -> t.id != tagId }
        tasksList.postValue(feed)

        mutateTask(retrievedTask)

    }

    /**
     * Works only on the loaded tasks and leaves tasksList unchanged. Tasks are sorted by due date
     * and then by name, and compareBy puts null values first. Each active filter then keeps only
     * the tasks that match, so the filters combine with AND.
     */
    fun filteredTasks(): List<Task> {
        var returnList: List<Task> = tasksList.value?.value?.tasks ?: ArrayList()
        val filters = this.tasksFilters.value?.value

        // One scratch list is reused by every step. Each step empties it and copies it back into
        // returnList.
        var returnListHandler = mutableListOf<Task?>()

        returnList =
            returnList.sortedWith(compareBy<Task>({ it.dueDate }, { it.name }))
                .toMutableList()

        if (filters != null) {
            if (filters.selectedBoard != null) {
                returnListHandler.clear()
                returnListHandler = mutableListOf()

                for (task in returnList) {
                    // The board is compared with == on the whole Board object, while the list step
                    // below compares only ids.
                    if (task.board == filters.selectedBoard) {
                        returnListHandler.add(task)
                    }
                }
                returnList = returnListHandler.toMutableList() as MutableList<Task>
            }
        }

        if (filters != null) {
            if (filters.selectedList != null) {
                returnListHandler.clear()
                returnListHandler = mutableListOf()

                for (task in returnList) {
                    // Matched by id, so a different Board instance with the same id still counts.
                    if (task.list?.id == filters.selectedList?.id) {
                        returnListHandler.add(task)
                    }
                }
                returnList = returnListHandler.toMutableList() as MutableList<Task>
            }
        }

        if (filters != null) {
            if (filters.selectedUser != null) {
                returnListHandler.clear()
                returnListHandler = mutableListOf()

                for (task in returnList) {
                    // contains uses User equality. A task whose assignees are null makes the !!
                    // throw.
                    if (task.assignees?.contains(filters.selectedUser)!!) {
                        returnListHandler.add(task)
                    }
                }
                returnList = returnListHandler.toMutableList() as MutableList<Task>
            }
        }

        if (filters != null) {
            if (filters.selectedTag != null) {
                returnListHandler.clear()
                returnListHandler = mutableListOf()

                for (task in returnList) {
                    if (task.tags?.contains(filters.selectedTag)!!) {
                        returnListHandler.add(task)
                    }
                }
                returnList = returnListHandler.toMutableList() as MutableList<Task>
            }
        }

        if (filters != null) {
            if (filters.selectedPriority != null) {
                returnListHandler.clear()
                returnListHandler = mutableListOf()

                for (task in returnList) {
                    // Compared with the enum name, because updateTaskPriority stores the priority
                    // as that name.
                    if (task.priority == filters.selectedPriority!!.name) {
                        returnListHandler.add(task)
                    }
                }
                returnList = returnListHandler.toMutableList() as MutableList<Task>
            }
        }

        // This step has no null check of its own. Whenever filters exist, only tasks whose
        // completed equals selectedCompleted stay in the list. That is why removeTaskFilter sets
        // the flag to false instead of null. A task with completed set to null is dropped either
        // way.
        if (filters != null) {
            returnListHandler.clear()
            returnListHandler = mutableListOf()

            for (task in returnList) {
                if (task.completed == filters.selectedCompleted) {
                    returnListHandler.add(task)
                }
            }
            returnList = returnListHandler.toMutableList() as MutableList<Task>
        }

        if (filters != null) {
            if (filters.textFilter != null) {
                returnListHandler.clear()
                returnListHandler = mutableListOf()

                for (task in returnList) {
                    // An empty textFilter keeps every task that has a name, because contains("")
                    // is true.
                    if (task.name?.lowercase()?.contains(filters.textFilter ?: "")!!) {
                        returnListHandler.add(task)
                    }
                }
                returnList = returnListHandler.toMutableList() as MutableList<Task>
            }
        }

        if (filters != null) {
            if (filters.selectedDueDate != null) {
                returnListHandler.clear()
                returnListHandler = mutableListOf()

                for (task in returnList) {
                    // For example, if calcDaysSince returns 2, the task counts as OVERDUE. A value
                    // of 0 or -3 falls in NEXT_3_DAYS, and -4 falls in neither. A name matching no
                    // branch leaves the list empty.
                    when (filters.selectedDueDate!!.name) {
                        "OVERDUE" -> {
                            if ((task.dueDate != null) && (calcDaysSince(task.dueDate!!) > 0)) {
                                returnListHandler.add(task)
                            }
                        }
                        "NEXT_3_DAYS" -> {
                            // 0 downTo -3 covers the values -3, -2, -1 and 0.
                            if ((task.dueDate != null) && (calcDaysSince(task.dueDate!!) in 0 downTo -3)) {
                                returnListHandler.add(task)
                            }
                        }
                        "NO_DUE_DATE" -> {
                            if (task.dueDate == null) {
                                returnListHandler.add(task)
                            }
                        }
                    }
                }

                returnList = returnListHandler.toMutableList() as MutableList<Task>
            }
        }

        return returnList
    }

    /**
     * Moves the subtask within its checklist and then sends its new position. For example, with
     * nodes [a, b, c], moving a from 0 to 2 gives [b, c, a], and the server gets 2 as its order.
     * The task must be loaded, and every checklist must have subtask nodes.
     */
    fun orderSubtask(task: Task, checkList: CheckList, subtask: SubTask, from: Int, to: Int) =
        viewModelScope.launch {
            val feed = tasksList.value!!
            val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

            for (check in retrievedTask?.checklists!!) {
                val subtaskNodes = check.subtasks!!.nodes!!.toMutableList()
                val reorderList = ArrayList(subtaskNodes.toMutableList())
                for (s in subtaskNodes) {
                    // Subtasks are matched with ==, not by id. from and to are indexes into the
                    // checklist that holds the subtask.
                    if (s == subtask) {
                        reorderList.removeAt(from)
                        reorderList.add(to, subtask)
                    }
                }
                subtaskNodes.clear()
                subtaskNodes.addAll(reorderList)
                // A new list is assigned back, so the checklist no longer holds the node list it
                // had before.
                check.subtasks!!.nodes = subtaskNodes.toList()
            }
            tasksList.postValue(feed)

            try {
                // The new index to is sent as the order, and every other field is sent unchanged.
                tasksUseCases.updateSubtask(
                    subtask,
                    checkList,
                    subtask.name!!,
                    subtask.dueDate,
                    subtask.assignee,
                    to
                )
            } catch (e: ApolloException) {
                Log.d("ApolloException", "Failure", e)
            }
        }

    /**
     * Renames the subtask locally, calls the callback, and only then sends the new title with the
     * unchanged nOrder.
     */
    fun mutateTitleSubtask(
        task: Task, checkList: CheckList, subtask: SubTask, title: String,
        onTasksUpdated: ((SubTask) -> Unit)? = null
    ) =
        viewModelScope.launch {
            val feed = tasksList.value!!
            val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

            for (check in retrievedTask?.checklists!!)
                for (s in check.subtasks!!.nodes!!)
                    if (s == subtask)
                        s.name = title
            tasksList.postValue(feed)
            // The callback gets the subtask argument. That argument carries the new title only if
            // it is the same object as the list entry that matched.
            onTasksUpdated?.invoke(subtask)

            try {
                tasksUseCases.updateSubtask(
                    subtask,
                    checkList,
                    title,
                    subtask.dueDate,
                    subtask.assignee,
                    subtask.nOrder
                )
            } catch (e: ApolloException) {
                Log.d("ApolloException", "Failure", e)
            }
        }

    /**
     * Flips completed on each loaded subtask that equals the argument, then sends the argument
     * through updateSubtaskComplete. Its completed value must be non-null.
     */
    fun mutateCompleteSubtask(
        task: Task,
        subtask: SubTask,
        onTasksUpdated: ((SubTask) -> Unit)? = null
    ) = viewModelScope.launch {
        val feed = tasksList.value!!
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        for (check in retrievedTask?.checklists!!)
            for (s in check.subtasks!!.nodes!!) {
                if (s == subtask)
                    s.completed = !s.completed!!
            }
        tasksList.postValue(feed)
        onTasksUpdated?.invoke(subtask)

        try {
            tasksUseCases.updateSubtaskComplete(subtask)
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Sets the due date locally, and null clears it. It then sends the date passed in, together
     * with the current name, assignee and order.
     */
    fun mutateDuedateSubtask(
        task: Task,
        checkList: CheckList,
        subtask: SubTask,
        date: String?,
        onTasksUpdated: ((SubTask) -> Unit)? = null
    ) = viewModelScope.launch {
        val feed = tasksList.value!!
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        for (check in retrievedTask?.checklists!!) {
            for (s in check.subtasks!!.nodes!!) {
                if (s == subtask)
                    s.dueDate = date
            }
        }
        tasksList.postValue(feed)
        onTasksUpdated?.invoke(subtask)

        try {
            tasksUseCases.updateSubtask(
                subtask,
                checkList,
                subtask.name!!,
                date,
                subtask.assignee,
                subtask.nOrder
            )
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Same order as the other subtask edits: the local change, the re-post and the callback come
     * first, and the server update follows.
     */
    fun mutateAssigneeSubtask(
        task: Task,
        checkList: CheckList,
        subtask: SubTask,
        assignee: User?,
        onTasksUpdated: ((SubTask) -> Unit)? = null
    ) = viewModelScope.launch {
        val feed = tasksList.value!!
        val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

        for (check in retrievedTask?.checklists!!) {
            for (s in check.subtasks!!.nodes!!) {
                if (s == subtask)
                    s.assignee = assignee
            }
        }
        tasksList.postValue(feed)
        onTasksUpdated?.invoke(subtask)

        try {
            tasksUseCases.updateSubtask(
                subtask,
                checkList,
                subtask.name!!,
                subtask.dueDate,
                assignee,
                subtask.nOrder
            )
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Deletes on the server first. The local lists change only if that call returns without an
     * ApolloException.
     */
    fun deleteSubtask(
        task: Task,
        checkList: CheckList,
        subtask: SubTask,
        onTasksUpdated: ((CheckList) -> Unit)? = null
    ) = viewModelScope.launch {
        try {
            tasksUseCases.deleteSubTask(subtask.id!!, checkList.id!!)

            val feed = tasksList.value!!
            val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

            // Every checklist of the task is filtered, not only checkList. Each one gets a new
            // list without the subtask.
            for (check in retrievedTask?.checklists!!) {
                val remainingSubtasks = mutableListOf<SubTask>()
                for (s in check.subtasks?.nodes!!) {
                    if (s != subtask) {
                        remainingSubtasks.add(s!!)
                    }
                }
                check.subtasks!!.nodes = remainingSubtasks
            }
            // tasksList is not re-posted here. Observers learn of the removal only through the
            // callback.
            onTasksUpdated?.invoke(checkList)

        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * The server creates the subtask. Only a ViewState.Success result is added locally, but the
     * callback runs for any result that does not throw.
     */
    fun createTaskSubTask(
        task: Task,
        checkList: CheckList,
        title: String,
        onTasksUpdated: (() -> Unit)? = null
    ) = viewModelScope.launch {
        try {
            val view = tasksUseCases.createSubTask(checkList.id!!, title)
            if (view is ViewState.Success) {
                val feed = tasksList.value!!
                val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

                for (check in retrievedTask?.checklists!!) {
                    // The new subtask is appended to the end of the one checklist that equals
                    // checkList.
                    if (check == checkList) {
                        val subTasks = check.subtasks?.nodes?.toMutableList()
                        view.value?.let { subTasks?.add(it) }
                        check.subtasks?.nodes = subTasks!!
                    }
                }
                tasksList.postValue(feed)
            }
            onTasksUpdated?.invoke()
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * A successful result is appended as the task's last checklist. As with createTaskSubTask, the
     * callback runs whether or not the result was a success.
     */
    fun createTaskChecklist(
        task: Task,
        title: String,
        onTasksUpdated: (() -> Unit)? = null
    ) = viewModelScope.launch {
        try {
            val view = tasksUseCases.createTaskCheckList(task.id!!, title)
            if (view is ViewState.Success) {
                val feed = tasksList.value!!
                val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

                val checkTasks = retrievedTask?.checklists?.toMutableList()
                checkTasks!!.add(view.value!!)
                retrievedTask.checklists = checkTasks

                tasksList.postValue(feed)
            }

            onTasksUpdated?.invoke()
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Renames on the server first, then renames every loaded checklist that equals checkList,
     * re-posts, and calls the callback.
     */
    fun mutateTaskChecklist(
        task: Task,
        checkList: CheckList,
        title: String,
        onTasksUpdated: ((CheckList) -> Unit)? = null
    ) = viewModelScope.launch {
        try {
            tasksUseCases.updateCheckList(checkList.id!!, task.id!!, title)

            val feed = tasksList.value!!
            val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

            for (check in retrievedTask?.checklists!!) {
                if (check == checkList) check.name = title
            }
            tasksList.postValue(feed)

            onTasksUpdated?.invoke(checkList)

        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }


    /**
     * Deletes on the server first and then drops the checklist from the loaded task. There is no
     * re-post; the callback carries the change.
     */
    fun deleteChecklist(
        task: Task,
        checkList: CheckList,
        onTasksUpdated: ((CheckList) -> Unit)? = null
    ) = viewModelScope.launch {
        try {
            tasksUseCases.deleteChecklist(task.id!!, checkList.id!!)

            val feed = tasksList.value!!
            val retrievedTask = feed.value?.tasks?.firstOrNull { t -> t.id == task.id }

            retrievedTask!!.checklists = retrievedTask.checklists!!.filter { c -> c != checkList }

            onTasksUpdated?.invoke(checkList)

        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Loads the replies to one comment and places them in the task's flat comment list. For
     * example, comments [p, q] with replies [r1, r2] under p become [p, r1, r2, q]. The replies
     * are also stored as p's childComments.
     */
    fun queryTasksCommentReplies(taskId: String, commentId: String) {
        val feed = tasksList.value ?: return

        viewModelScope.launch {
            val repliesState = tasksUseCases.getTaskCommentReplies(taskId, commentId)
            // No replies result leaves everything unchanged.
            if (repliesState.value == null) return@launch
            // The task id is compared through toString here, while the other lookups compare ids
            // directly.
            val retrieveTask = feed.value?.tasks?.firstOrNull { t -> t.id.toString() == taskId }
            val retrieveTaskIndex = feed.value?.tasks?.indexOf(retrieveTask)
            var comments = retrieveTask?.comments?.toMutableList()!!
            val retrievedComment = retrieveTask?.comments?.firstOrNull { c -> c.id == commentId }
            val retrievedCommentIndex = retrieveTask?.comments?.indexOf(retrievedComment)

            // This index is null only when the task or its comment list is null.
            if (retrievedCommentIndex != null) {
                comments[retrievedCommentIndex].childComments = repliesState.value!!.toMutableList()
            }

            // replies are shown right after their parent comment
            if (retrievedCommentIndex != null) {
                comments.addAll(retrievedCommentIndex + 1, repliesState.value!!)
            }

            retrieveTask!!.comments = comments

            if (retrieveTaskIndex != null) {
                feed.value!!.tasks!![retrieveTaskIndex] = retrieveTask
            }

            tasksList.postValue(feed)
        }
    }

    /**
     * Adds a reply under its parent in both places: the parent's childComments and the flat
     * comment list. For example, a parent at index 2 with one reply already at index 3 gets size 2
     * after the add, so the new reply goes to index 4.
     */
    fun insertCommentReply(taskId: String, comment: Comment) {
        val feed = tasksList.value!!

        val retrieveTask = feed.value?.tasks?.firstOrNull { t -> t.id == taskId }
        val commentHandler = retrieveTask?.comments?.toMutableList()
        val retrievedComment = retrieveTask?.comments?.firstOrNull { c -> c.id == comment.parentId }
        val retrievedCommentIndex = retrieveTask?.comments?.indexOf(retrievedComment)

        // This must happen before the insert below, because the insert position uses the updated
        // childComments size.
        retrievedComment?.childComments?.add(comment)

        if (retrievedCommentIndex != null && commentHandler != null) {
            commentHandler.add(retrievedCommentIndex + retrievedComment?.childComments!!.size, comment)
        }

        // commentCount goes up by one, and a null count stays null.
        retrieveTask!!.commentCount = retrieveTask.commentCount?.plus(1)
        retrieveTask.comments = commentHandler

        tasksList.postValue(feed)
    }

    /**
     * Sends the comment first. A successful result is appended to the end of the flat list
     * whatever parentCommentId is, and commentCount goes up by one.
     */
    fun createTaskComment(taskId: String, message: String, parentCommentId: String?, mentions: MutableList<InputMention>, attachments: List<File> = emptyList()) = viewModelScope.launch {
        try {
            val viewState = commentsUseCases.addComment(CommentSource.CRM_TASK, taskId, parentCommentId, message, mentions, attachments)

            if (viewState is Resource.Success) {
                val feed = tasksList.value!!
                val retrieveTask = feed.value?.tasks?.firstOrNull { t -> t.id == taskId }
                val comments = retrieveTask?.comments?.toMutableList()
                val newComment = viewState.data!!
                comments?.add(newComment)
                retrieveTask!!.commentCount = retrieveTask.commentCount?.plus(1)
                retrieveTask.comments = comments
                tasksList.postValue(feed)
            }
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * The comment is found with indexOf, so it matches by equality. Its text is replaced with the
     * text the server returned, not with newText.
     */
    fun updateComment(taskId: String, comment: Comment, newText: String, mentions: List<InputMention>, attachments: List<File> = listOf()) {
        viewModelScope.launch {
            val state = commentsUseCases.updateComment(CommentSource.CRM_TASK, taskId, comment, newText, mentions, attachments)
            if (state is Resource.Success) {
                val feed = tasksList.value!!
                val retrieveTask = feed.value?.tasks?.firstOrNull { t -> t.id == taskId }
                val comments = retrieveTask?.comments?.toMutableList()
                val commentIndex = retrieveTask?.comments?.indexOf(comment)
                if (commentIndex != null) {
                    comments?.get(commentIndex)?.text = state.data?.text!!
                }
                retrieveTask?.comments = comments
                tasksList.postValue(feed)
            }
        }
    }

    /**
     * Captures the task and its comment list before the delete, so the local removal applies to
     * those same objects. For example, deleting a comment with two replies removes three entries
     * and lowers commentCount by 3.
     */
    fun removeComment(taskId: String, comment: Comment) {
        val commentId = comment.id ?: return

        val feed = tasksList.value!!
        val retrievedTask = feed.value?.tasks?.find { t -> t.id == taskId }
        val commentsList = retrievedTask?.comments

        viewModelScope.launch {
            val status = commentsUseCases.deleteComment.invoke(CommentSource.CRM_TASK, taskId, commentId)

            if (status is Resource.Success) {
                // A comment that is not in the list leaves the count unchanged. Observers are
                // still notified.
                val index = commentsList?.indexOfFirst { c -> c.id == commentId } ?: -1
                if (index >= 0) {
                    commentsList?.removeAt(index)
                    // Replies are removed from the flat list together with their parent.
                    commentsList?.removeAll { c -> c.parentId == commentId }
                    retrievedTask!!.commentCount = retrievedTask.commentCount?.minus(1 + comment.childComments!!.size)
                }
                // The list was changed in place, so tasksList is passed to notifyObserver instead
                // of getting a new value.
                notifyObserver(tasksList)
            }
        }
    }

    /**
     * A file still in the LORSAVEX status has no server id yet, so it is matched by idBeforeUpload.
     * A REMOVED file that is found is dropped. An unknown file is appended, and a known one is
     * replaced.
     */
    fun updateAttachment(id: String?, file: File) {
        val feed = tasksList.value ?: return
        val retrieveTask = feed.value?.tasks?.firstOrNull { t -> t.id == id }

        val fileId = if (file.status == File.Status.LORSAVEX) file.idBeforeUpload else file.id
        // -1 means no entry matched, or there is no task or attachment list. The branches below
        // treat that as a new file.
        var index = retrieveTask?.attachments?.indexOfFirst { a -> a.id == fileId } ?: -1
        var attachments = retrieveTask?.attachments?.toMutableList()

        if ((file.status == File.Status.REMOVED) && (index >= 0)) {
            attachments?.removeAt(index)
        } else if (index < 0) {
            attachments?.add(file)
        } else {
            attachments?.set(index, file)
        }

        retrieveTask?.attachments = attachments?.toList()

        // attachFile later sets the status to ATTACHED or FAILED and calls back here. The status
        // is then no longer LORSAVEX, so this upload branch does not run again for that file.
        if (file.status == File.Status.LORSAVEX){
            attachFile(id, file)
        }

        // The attachments list is replaced, and tasksList is then both posted and passed to
        // notifyObserver.
        tasksList.postValue(feed)

        notifyObserver(tasksList)
    }

    /**
     * Uploads one file to the task. Success or failure is written into file.status and routed
     * through updateAttachment again. A null task id does nothing.
     */
    private fun attachFile(id: String?, file: File) {
        id ?: return
        viewModelScope.launch {
            try {
                val response = tasksUseCases.createTaskAttachment(id, file)
                file.status = if (response is ViewState.Success) File.Status.ATTACHED else File.Status.FAILED
                updateAttachment(id, file)
            } catch (e: ApolloException) {
                Log.d("ApolloException", "Failure", e)
                file.status = File.Status.FAILED
                updateAttachment(id, file)
            }
        }
    }

    /**
     * Both the file id and the task id are required. The current status is kept, so a failed or
     * rejected removal puts the file back as it was.
     */
    fun removeFile(id: String?, file: File) {
        file.id ?: return
        id ?: return
        val currentStatus = file.status
        viewModelScope.launch {
            try {
                val response = tasksUseCases.removeTaskAttachment.invoke(id, file)
                if (response is ViewState.Success){
                    file.status = File.Status.REMOVED
                    // With the status set to REMOVED, updateAttachment drops the file from the
                    // task's list.
                    updateAttachment(id, file)
                } else {
                    file.status = currentStatus
                    updateAttachment(id, file)
                }
            } catch (e: ApolloException) {
                Log.d("ApolloException", "Failure", e)
                file.status = currentStatus
                updateAttachment(id, file)
            }
        }
    }

    /**
     * An ApolloException sets createTaskStatus to ERROR.
     */
    fun createTask(task: Task) = viewModelScope.launch {
        try {
            // LOADING is posted before the call. Any non-Success result gives ERROR, just like an
            // exception does.
            createTaskStatus.postValue(CreateTaskStatus.LOADING)
            val view = tasksUseCases.createTask(task)
            val status =
                if (view is ViewState.Success) CreateTaskStatus.SUCCESS else CreateTaskStatus.ERROR

            createTaskStatus.postValue(status)
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
            createTaskStatus.postValue(CreateTaskStatus.ERROR)
        }
    }

    /**
     * The callback gets the new tag before it is added to the filter tags. The filter list changes
     * in place and is not re-posted. Does nothing if the created tag is null.
     */
    fun createTag(text: String, color: String, onTagCreated: ((Board) -> Unit)? = null) = viewModelScope.launch {
        try {
            val view = tasksUseCases.createTag(text, color)
            // Returning here skips both the callback and the change to the filter tags.
            if (view.value == null) return@launch
            if (onTagCreated != null) onTagCreated(view.value!!)
            val tags = tasksFilters.value?.value?.tags?.toMutableList()

            tags?.add(view.value!!)
            tasksFilters.value?.value?.tags = tags
        } catch (e: ApolloException) {
            Log.d("ApolloException", "Failure", e)
        }
    }

    /**
     * Clears the loaded tasks, then shows Loading, then queries. clearTasks needs tasksList to
     * already hold a value.
     */
    fun startTrigger() {
        clearTasks()
        tasksList.postValue(ViewState.Loading())
        queryTasksList()
    }

    /**
     * Clears one filter selection, then re-posts the filters and reloads the tasks from scratch.
     */
    fun removeTaskFilter(type: TaskFilterTypes) {
        val feed = tasksFilters.value ?: return

        when (type) {
            TaskFilterTypes.BOARD -> {
                feed.value?.selectedBoard = null
            }
            TaskFilterTypes.LIST -> {
                feed.value?.selectedList = null
            }
            TaskFilterTypes.USER -> {
                feed.value?.selectedUser = null
            }
            TaskFilterTypes.TAG -> {
                feed.value?.selectedTag = null
            }
            TaskFilterTypes.DUEDATE -> {
                feed.value?.selectedDueDate = null
            }
            TaskFilterTypes.PRIORITY -> {
                feed.value?.selectedPriority = null
            }
            TaskFilterTypes.COMPLETED -> {
                // Completed is reset to false instead of null, because filteredTasks always
                // compares it.
                feed.value?.selectedCompleted = false
            }
            else -> {

            }
        }

        // This runs for every type, including ones the when ignores.
        tasksFilters.postValue(feed)
        resetTasks()
    }

    /**
     * On success the loaded list is replaced by just this task, with an empty cursor and hasMore
     * set to true. No LOADING status is posted first, and tasksList must already hold a value.
     */
    fun getTaskByID(taskId: String) = viewModelScope.launch {
        val taskState = tasksUseCases.getTaskByID(taskId)

        if (taskState.value != null) {
            getTaskStatus.postValue(GetTaskStatus.SUCCESS)
            taskRetrieved = taskState.value
            val tasks = ArrayList<Task>()
            tasks.add(taskState.value!!)
            val feed = tasksList.value!!
            feed.value?.tasks = tasks
            feed.value?.cursor = ""
            feed.value?.hasMore = true
            tasksList.postValue(feed)
        } else {
            getTaskStatus.postValue(GetTaskStatus.ERROR)
        }
    }

    /**
     * Outcome of getTaskByID as observers see it through getTaskStatus.
     */
    enum class GetTaskStatus {
        NONE,
        LOADING,
        SUCCESS,
        ERROR
    }

    /**
     * Steps of createTask as observers see them through createTaskStatus.
     */
    enum class CreateTaskStatus {
        NONE,
        LOADING,
        SUCCESS,
        ERROR
    }
}
