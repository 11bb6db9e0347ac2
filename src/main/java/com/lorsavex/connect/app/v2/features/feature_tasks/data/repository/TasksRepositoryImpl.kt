/*
 * Implements the tasks repository on top of GraphQL. Each override gets an Apollo client for the
 * "logbooks"/"tasks" pair from the injected webService, sends one query or mutation, awaits it and
 * maps the outcome to a ViewState. The steps are the same every time: wrap domain values as Input
 * arguments, send, return ViewState.Error with the first GraphQL error message if the response has
 * errors, and otherwise convert the payload with the core convert helpers. Any exception from
 * building inputs, sending or converting is logged and returned as ViewState.Error with the
 * exception text. This includes forced-null dereferences and enum lookups, so no override lets it
 * escape. The only shared state it reads is UserSession.currentUser, during task creation and
 * editing.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.data.repository

import android.util.Log
import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.convertToCustomBoards
import com.lorsavex.connect.app.core.utils.convertToCustomLists
import com.lorsavex.connect.app.core.utils.convertToCustomPriority
import com.lorsavex.connect.app.core.utils.convertToCustomTags
import com.lorsavex.connect.app.core.utils.convertToCustomTasks
import com.lorsavex.connect.app.core.utils.convertToCustomUsers
import com.lorsavex.connect.app.core.utils.converToCustomChecklist
import com.lorsavex.connect.app.core.utils.converToCustomComment
import com.lorsavex.connect.app.core.utils.converToCustomSubTask
import com.lorsavex.connect.app.core.utils.converToCustomTaskByID
import com.lorsavex.connect.app.core.utils.parseToDate
import com.lorsavex.connect.app.graphql.CRMaddTaskAssigneeMutation
import com.lorsavex.connect.app.graphql.CRMchangeTaskListMutation
import com.lorsavex.connect.app.graphql.CRMcompleteSubtaskMutation
import com.lorsavex.connect.app.graphql.CRMcompleteTaskMutation
import com.lorsavex.connect.app.graphql.CRMcreateCheckListMutation
import com.lorsavex.connect.app.graphql.CRMcreateSubTaskMutation
import com.lorsavex.connect.app.graphql.CRMcreateTagMutation
import com.lorsavex.connect.app.graphql.CRMcreateTaskAttachmentMutation
import com.lorsavex.connect.app.graphql.CRMcreateTaskMutation
import com.lorsavex.connect.app.graphql.CRMdeleteChecklistMutation
import com.lorsavex.connect.app.graphql.CRMdeleteSubTaskMutation
import com.lorsavex.connect.app.graphql.CRMdeleteTaskAttachmentMutation
import com.lorsavex.connect.app.graphql.CRMeditCheckListMutation
import com.lorsavex.connect.app.graphql.CRMeditTaskMutation
import com.lorsavex.connect.app.graphql.CRMgetTaskByIDQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksCommentsRepliesQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksFiltersQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksQuery
import com.lorsavex.connect.app.graphql.CRMremoveTaskAssigneeMutation
import com.lorsavex.connect.app.graphql.CRMupdateSubtaskMutation
import com.lorsavex.connect.app.graphql.CRMupdateTaskBoardMutation
import com.lorsavex.connect.app.graphql.type.AttachmentInput
import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import com.lorsavex.connect.app.graphql.type.DtTaskCategoryEnum
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Board
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.SubTask
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.Task
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskQuery
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import java.util.Locale
import javax.inject.Inject

/**
 * Has no fields besides webService, so calls keep no state between them and can be made in any
 * order.
 */
class TasksRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi
) :
    TasksRepository {
    /**
     * Turns an app name from a Task into the spelling of a DynamicAppEnum constant for updateTask:
     * spaces become underscores and the result ends upper-cased, e.g. "all apps" -> "all_apps" ->
     * "ALL_APPS". Kotlin's lowercase() and uppercase() use the invariant locale, so the result
     * does not depend on the device language.
     */
    private fun revertCaseReady(status: String): String {
        return status.replace(" ", "_").lowercase().uppercase()
    }

    /**
     * Fetches one page of tasks: after and first page through the connection, with after being the
     * cursor from the previous TaskQuery. Assignees, priorities, completed, keyword, dueDate and
     * inventory become query arguments. Returns Success with the mapped tasks, end cursor and
     * hasMore flag, or Error.
     */
    override suspend fun getAllTasks(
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
        try {
            // Nullable arguments are wrapped as they are, so a null filter goes out as an optional
            // holding null.
            val afterTarget: Input<String> = Input.optional(after)
            val firstTarget = Input.optional(first)
            // The assignee ids are copied into a new mutable list because the query argument type
            // is MutableList.
            val assigneesTarget: Input<MutableList<String>> = Input.optional(assignees?.toMutableList())
            // prioritiesFinal starts as an optional holding an empty list, which the loop below
            // fills in place through value. With null or unmatched priorities the query therefore
            // gets an empty list.
            var prioritiesFinal: Input<MutableList<DtTaskPriority>> =
                Input.optional<MutableList<DtTaskPriority>>(mutableListOf<DtTaskPriority>())
            // Each EnumStructure is matched to a DtTaskPriority by case-insensitive name, e.g.
            // name "High" lowercases to "high" and matches HIGH. Names that match none of the four
            // constants are dropped without error, and a repeated name adds the same priority
            // twice.
            priorities?.forEach {
                val target = it.name.lowercase()
                listOf(
                    DtTaskPriority.LOW,
                    DtTaskPriority.MEDIUM,
                    DtTaskPriority.HIGH,
                    DtTaskPriority.URGENT
                ).find { item -> target == item.name.lowercase() }
                    ?.let { it1 -> prioritiesFinal.value?.add(it1) }
            }
            val completedTarget = Input.optional(completed)
            // keyword is sent as the search text. In the next step, a dueDate that is not a number
            // throws NumberFormatException, and an index past the last enum constant throws an
            // index exception; the catch below returns both as Error.
            val searchTarget = Input.optional(keyword)
            // The view model sends the due-date filter as the DtDueDateFilterEnum index ("0".."2").
            val dueDateTarget = Input.optional(dueDate?.let { DtDueDateFilterEnum.values()[it.toInt()] })

            // The arguments are positional, so their order must follow the CRMgetTasksQuery
            // constructor. The fixed null and false values fill parameters that this method does
            // not expose, and inventory's id, or null without an inventory, is the last argument.
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .query(
                    CRMgetTasksQuery(
                        afterTarget,
                        firstTarget,
                        assigneesTarget,
                        prioritiesFinal,
                        dueDateTarget,
                        completedTarget,
                        Input.optional(null),
                        searchTarget,
                        Input.optional(false),
                        Input.optional(null),
                        Input.optional(inventory?.id)
                    )
                )
                .await()

            // Only the first GraphQL error is reported, and its message may itself be null, which
            // gives an Error without text. Any partial data that came with the errors is
            // discarded.
            if (data.hasErrors()) {
                val message =
                    data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }

            // Tasks are read from the logbooks, maintenance, groupIssues, tasks path. If any level
            // is missing, the edge list falls back to empty, so the result is Success with no
            // tasks rather than Error.
            val customTasks = convertToCustomTasks(
                data.data?.lorsavex()?.logbooks()?.maintenance()?.groupIssues()
                    ?.tasks()
                    ?.edges() ?: listOf()
            )

            // cursor holds the end cursor of this page; pass it back as after to fetch the next
            // one. hasMore is null when the response lacks pageInfo.
            val result =
                TaskQuery(
                    tasks = customTasks.toMutableList(),
                    cursor = data.data?.lorsavex()?.logbooks()?.maintenance()?.groupIssues()
                        ?.tasks()?.pageInfo()?.endCursor(),
                    hasMore = data.data?.lorsavex()?.logbooks()?.maintenance()?.groupIssues()
                        ?.tasks()?.pageInfo()?.hasNextPage()
                )
            return ViewState.Success(result)

        } catch (ex: Exception) {
            // Every method ends with this handler: the exception text is logged under the tag
            // "Error" and also becomes the Error message.
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Creates a task from the domain object. name, the tags list, the assignees list and a
     * matching app are required; a null in any of them throws inside the try and is returned as
     * Error. The mutation's payload is not read, and Success carries a Task built from id "a"
     * alone.
     */
    override suspend fun createTask(task: Task): ViewState<Task> {
        try {
            // A missing description, board or list is sent as an empty string, not as null.
            val description = Input.optional(task.description ?: "")
            val board = Input.optional(task.board?.id ?: "")
            val list = Input.optional(task.list?.id ?: "")
            var priority = Input.optional<DtTaskPriority>(null)
            // Only the exact lowercase strings "low", "medium", "high" and "urgent" set a
            // priority. Any other value, such as "High", leaves priority as an optional holding
            // null.
            task.priority?.let {
                when(it) {
                    "low" -> priority = Input.optional(DtTaskPriority.LOW)
                    "medium" -> priority = Input.optional(DtTaskPriority.MEDIUM)
                    "high" -> priority = Input.optional(DtTaskPriority.HIGH)
                    "urgent" -> priority = Input.optional(DtTaskPriority.URGENT)
                }
            }

            // Each tag contributes only its id; a tag with a null id throws NullPointerException
            // here, and the catch returns it as Error.
            val tags = task.tags!!.map { it.id!! }
            // The due date is parsed only when it is non-null and non-empty, and is typed as Any
            // to fit the mutation's date argument; otherwise an optional holding null is sent.
            val dueDate = if (task.dueDate != null && task.dueDate != "") Input.optional<Any>(parseToDate(task.dueDate ?: "")) else Input.optional<Any>(
                null
            )
            val taskAddress = Input.optional("")
            // The task is assigned to the current session user; with no signed-in user the
            // optional holds null.
            val taskAssignTo = Input.optional(UserSession.currentUser?.id)

            // Assignee ids start with the current user's id, then follow with each assignee's id
            // in order, skipping null ids. For example, current user "u1" and assignees with ids
            // u2, null and u3 give ["u1", "u2", "u3"]. A user who is both current user and
            // assignee is listed twice.
            val listIdsTemp: MutableList<String> = mutableListOf()
            UserSession.currentUser?.id?.let { listIdsTemp.add(it) }
            for (item in task.assignees!!) {
                item.id?.let { listIdsTemp.add(it) }
            }

            val taskAssignees = Input.optional(listIdsTemp)

            // DynamicAppEnum.valueOf needs an exact constant name: "all apps" becomes "ALL_APPS",
            // a null app becomes "", and "" or any unknown name throws IllegalArgumentException,
            // which is returned as Error. This uppercase uses the device's default locale.
            val data = webService.getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMcreateTaskMutation(
                        DtTaskCategoryEnum.TASK,
                        DynamicAppEnum.valueOf(task.app?.replace(" ", "_")?.uppercase(Locale.getDefault())
                                ?: ""),
                        task.name!!,
                        description,
                        board,
                        list,
                        dueDate,
                        taskAssignees,
                        priority,
                        taskAssignTo,
                        tags
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Edits an existing task's name, description, priority, tags, due date, privacy flag and app.
     * Unlike createTask, an unrecognized or null app falls back to ALL_APPS instead of failing,
     * but name and the tags list with all its ids are still required.
     */
    override suspend fun updateTask(task: Task): ViewState<Unit> {
        try {
            val description = Input.optional(task.description ?: "")
            // The priority mapping is the same as in createTask: only the four exact lowercase
            // strings set a value.
            var priority = Input.optional<DtTaskPriority>(null)
            task.priority?.let {
                when(it) {
                    "low" -> priority = Input.optional(DtTaskPriority.LOW)
                    "medium" -> priority = Input.optional(DtTaskPriority.MEDIUM)
                    "high" -> priority = Input.optional(DtTaskPriority.HIGH)
                    "urgent" -> priority = Input.optional(DtTaskPriority.URGENT)
                }
            }
            // revertCaseReady normalizes the app text and the when compares it to constant names,
            // e.g. "revenue" -> "REVENUE" -> REVENUE, while null or "Maintenance" gives ALL_APPS.
            val test = task.app?.let { revertCaseReady(it) }
            val app = when (test) {
                DynamicAppEnum.CRM.name -> DynamicAppEnum.CRM
                DynamicAppEnum.EVENTS.name -> DynamicAppEnum.EVENTS
                DynamicAppEnum.REVENUE.name -> DynamicAppEnum.REVENUE
                DynamicAppEnum.LOGBOOKS.name -> DynamicAppEnum.LOGBOOKS
                DynamicAppEnum.TEAM.name -> DynamicAppEnum.TEAM
                else -> {
                    DynamicAppEnum.ALL_APPS
                }
            }


            val tags = task.tags!!.map { it.id!! }
            // Same rule as createTask: only a non-empty due date is parsed, and otherwise an
            // optional holding null is sent.
            val dueDate = if (task.dueDate != null && task.dueDate != "") Input.optional<Any>(parseToDate(task.dueDate ?: "")) else Input.optional<Any>(
                null
            )
            val taskAddress = Input.optional("")
            val taskAssignTo = Input.optional(UserSession.currentUser?.id)

            // The arguments are positional for CRMeditTaskMutation. The trailing empty list,
            // optional empty list and optional null fill parameters that this method always leaves
            // empty.
            val data = webService.getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMeditTaskMutation(
                        task.id.toString(),
                        task.name!!,
                        description,
                        priority,
                        tags,
                        dueDate,
                        taskAddress,
                        taskAssignTo,
                        Input.optional(task.isPrivate),
                        app,
                        listOf(),
                        Input.optional(emptyList()),
                        Input.optional(null)
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            // No task data comes back; getTaskByID reads the saved state.
            return ViewState.Success(Unit)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Loads one task by id and converts it with converToCustomTaskByID.
     */
    override suspend fun getTaskByID(taskId: String): ViewState<Task> {
        try {

            val data = webService
                .getApolloClient("logbooks", "tasks")
                .query(
                    CRMgetTaskByIDQuery(
                        taskId
                    )
                )
                .await()

            if (data.hasErrors()) {
                val message =
                    data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            // If dynamicTasks or task is missing from the response, result is null. The !! below
            // then throws, so the Error carries the NullPointerException text rather than a
            // GraphQL message.
            val result = data.data?.lorsavex()?.dynamicTasks()?.task()?.let {
                converToCustomTaskByID(
                    it
                )
            }
            return ViewState.Success(result!!)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Loads the values that fill a TaskFilter in one query: boards, list filters, staff users,
     * tags and priority enum values.
     */
    override suspend fun getTasksFilters(): ViewState<TaskFilter> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .query(
                    CRMgetTasksFiltersQuery(false)
                )
                .await()

            if (data.hasErrors()) {
                val message =
                    data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            // Each section is converted only when it is present. A missing section leaves that
            // TaskFilter field null while the call still returns Success, so callers handle each
            // null field on its own.
            val boards =
                data.data?.lorsavex()?.dynamicTasks()?.boards()?.edges()
            val listFilters = data.data?.lorsavex()?.dynamicTasks()?.listFilters()
            val users = data.data?.myalkimii()?.system()?.staff()
            val tags = data.data?.lorsavex()?.tags()
            val priorities = data.data?.enumValues()

            val result = TaskFilter(
                boards = boards?.let {
                    convertToCustomBoards(
                        it
                    )
                },
                lists = listFilters?.let { convertToCustomLists(it) },
                users = users?.nodes()?.toList()?.let { convertToCustomUsers(it) },
                tags = tags?.let { convertToCustomTags(it) },
                priorities = priorities?.let { convertToCustomPriority(it) }
            )
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Sends task.completed as the new completion state, so the caller sets completed to the wanted
     * value before calling. A null completed throws and is returned as Error.
     */
    override suspend fun updateTaskComplete(task: Task): ViewState<Unit> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMcompleteTaskMutation(
                        task.id.toString(),
                        task.completed!!
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            return ViewState.Success(Unit)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Moves a task to a board; a null boardId goes out as an optional holding null. On success the
     * result is a Task built from id "a" alone.
     */
    override suspend fun updateTaskBoard(taskId: String, boardId: String?): ViewState<Task> {
        try {
            val boardTarget = Input.optional(boardId)
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMupdateTaskBoardMutation(
                        taskId,
                        boardTarget
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Loads the replies to one comment of a task and converts them to Comment models.
     */
    override suspend fun getTaskCommentReplies(
        taskId: String,
        commentId: String
    ): ViewState<List<Comment>> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .query(
                    CRMgetTasksCommentsRepliesQuery(
                        taskId,
                        commentId
                    )
                )
                .await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }

            // Edges are required: a null edge list throws at the !! below and is returned as
            // Error. Edges whose node is null are skipped, and the rest keep server order, so
            // edges [n1, null, n2] give two comments.
            val nodes = data.data?.lorsavex()?.dynamicTasks()?.childComments()?.edges()

            val result = mutableListOf<CRMgetTasksCommentsRepliesQuery.Node>()
            nodes!!.forEach {
                it.node()?.let { it1 -> result.add(it1) }
            }
            val customComments = converToCustomComment(result).toMutableList()
            return ViewState.Success(customComments)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Sets a subtask's completion from subtask.completed, as updateTaskComplete does for tasks; a
     * null completed throws and is returned as Error.
     */
    override suspend fun updateSubtaskComplete(subtask: SubTask): ViewState<Task> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMcompleteSubtaskMutation(
                        subtask.id.toString(),
                        subtask.completed!!
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Moves a task to the list given by task.list, sending both ids as strings. On success the
     * result is a Task built from id "a" alone.
     */
    override suspend fun updateTaskList(task: Task): ViewState<Task> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMchangeTaskListMutation(
                        task.id.toString(),
                        task.list?.id.toString()
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Creates a tag with the given text and colour; colour goes out as an optional argument.
     */
    override suspend fun createTag(text: String, color: String): ViewState<Board> {
        try {
            val colorTarget = Input.optional(color)
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMcreateTagMutation(
                        text,
                        colorTarget
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            // The created tag is returned in the Board shape with boardId set to null. If tagCreate
            // is missing, this still succeeds with every field null.
            val result = data.data?.lorsavex()?.tags()?.tagCreate()
            val board = Board(
                id = result?.id(),
                name = result?.name(),
                colour = result?.colour(),
                boardId = null
            )
            return ViewState.Success(board)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    override suspend fun removeTaskAssignee(taskId: String, userId: String): ViewState<Task> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMremoveTaskAssigneeMutation(
                        taskId,
                        userId
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    override suspend fun addTaskAssignee(taskId: String, userId: String): ViewState<Task> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMaddTaskAssigneeMutation(
                        taskId,
                        userId
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Adds a checklist with the given title to a task and returns it converted with
     * converToCustomChecklist.
     */
    override suspend fun createTaskCheckList(
        taskId: String,
        title: String
    ): ViewState<CheckList> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMcreateCheckListMutation(
                        taskId,
                        title
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = data.data?.lorsavex()?.dynamicTasks()?.checklistCreate()?.checklist()?.let {
                converToCustomChecklist(it)
            }
            // Unlike the mutations that return Task(id = "a"), a response without the created
            // checklist is an Error with a fixed message rather than Success.
            return if (result != null) {
                ViewState.Success(result)
            } else {
                ViewState.Error(message = "Error creating checklist")
            }
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Creates a subtask with the given title inside checklist checkListId, following the same
     * steps as createTaskCheckList.
     */
    override suspend fun createSubTask(checkListId: String, title: String): ViewState<SubTask> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMcreateSubTaskMutation(
                        checkListId,
                        title
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }

            val result = data.data?.lorsavex()?.dynamicTasks()?.subtaskCreate()?.subtask()?.let {
                converToCustomSubTask(it)
            }
            // A response without the created subtask becomes an Error with a fixed message.
            return if (result != null) {
                ViewState.Success(result)
            } else {
                ViewState.Error(message = "Error creating subtask")
            }
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Deletes a checklist from a task; Success carries a Task built from id "a" alone.
     */
    override suspend fun deleteChecklist(taskId: String, checkListId: String): ViewState<Task> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMdeleteChecklistMutation(
                        taskId,
                        checkListId
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Sends taskId and checkListId to CRMdeleteSubTaskMutation in that order; Success carries a
     * Task built from id "a" alone.
     */
    override suspend fun deleteSubTask(taskId: String, checkListId: String): ViewState<Task> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMdeleteSubTaskMutation(
                        taskId,
                        checkListId
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Renames a task's checklist to title; nothing from the response is read beyond the error
     * check.
     */
    override suspend fun updateCheckList(
        taskId: String,
        checkListId: String,
        title: String
    ): ViewState<Task> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMeditCheckListMutation(
                        taskId,
                        checkListId,
                        title
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Updates a subtask's title, due date, assignee and the to value, finding it by subtask id and
     * its checklist's id.
     */
    override suspend fun updateSubtask(
        subtask: SubTask,
        checkList: CheckList,
        title: String,
        dueDate: String?,
        assignee: User?,
        to: Int?
    ): ViewState<Task> {
        try {
            val toTarget = Input.optional(to)
            // An empty or null dueDate is sent as an optional holding null, and only other values
            // are parsed.
            val due = if (dueDate != null && dueDate != "") Input.optional<Any>(parseToDate(dueDate)) else Input.optional<Any>(
                null
            )
            // A null assignee sends an optional holding a null id; to goes through unchanged as an
            // optional Int.
            val assigneeTarget = Input.optional(assignee?.id)
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMupdateSubtaskMutation(
                        subtask.id.toString(),
                        checkList.id.toString(),
                        title,
                        due,
                        assigneeTarget,
                        toTarget
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Links a file to a task; on success the result is a Task built from id "a" alone.
     */
    override suspend fun createTaskAttachment(
        taskId: String,
        file: File
    ): ViewState<Task> {
        try {
            // The AttachmentInput carries only file.id, so no other File field reaches the server.
            val fileTemp = AttachmentInput.builder().id(file.id).build()
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMcreateTaskAttachmentMutation(
                        taskId,
                        fileTemp
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

    /**
     * Removes an attachment by its file id. A File without an id throws at the !! below and is
     * returned as Error.
     */
    override suspend fun removeTaskAttachment(taskId: String, file: File): ViewState<Task> {
        try {
            val data = webService
                .getApolloClient("logbooks", "tasks")
                .mutate(
                    CRMdeleteTaskAttachmentMutation(
                        taskId,
                        file.id!!
                    )
                ).await()

            if (data.hasErrors()) {
                val message = data.errors?.get(0)?.message
                return ViewState.Error(message = message)
            }
            val result = Task(id = "a")
            return ViewState.Success(result)
        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
            return ViewState.Error(message = ex.toString())
        }
    }

}
