/*
 * Implements the maintenance issues repository over GraphQL through Apollo: every suspend method
 * builds one query or mutation, awaits it, maps the response into domain models and wraps the
 * result in Resource.Success or Resource.Error. Most calls go through
 * webService.getApolloClient("logbooks", "maintenance"), while rooms, people and inventory use
 * LocalApolloClient, and the two paging methods use other clients. Failures are reported to
 * Crashlytics under one of two prefixes: "Query Error" when the server returned GraphQL errors,
 * and "Error Catch" when the call threw. The class keeps no mutable state of its own, though
 * updateIssue reads the global UserSession.currentUser, which must be set before it is called.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.convertToCustomBoards
import com.lorsavex.connect.app.core.utils.convertToCustomLists
import com.lorsavex.connect.app.core.utils.convertToCustomPriority
import com.lorsavex.connect.app.core.utils.convertToCustomTags
import com.lorsavex.connect.app.core.utils.convertToCustomUsers
import com.lorsavex.connect.app.graphql.CRMDeleteTaskMutation
import com.lorsavex.connect.app.graphql.CRMaddTaskAssigneeMutation
import com.lorsavex.connect.app.graphql.CRMcompleteTaskMutation
import com.lorsavex.connect.app.graphql.CRMeditTaskMutation
import com.lorsavex.connect.app.graphql.CRMgetTaskByIDQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksFiltersQuery
import com.lorsavex.connect.app.graphql.CRMgetTasksQuery
import com.lorsavex.connect.app.graphql.CRMremoveTaskAssigneeMutation
import com.lorsavex.connect.app.graphql.GetCategoriesQuery
import com.lorsavex.connect.app.graphql.GetHotelsQuery
import com.lorsavex.connect.app.graphql.GetPropertyRoomsQuery
import com.lorsavex.connect.app.graphql.GetStaffNotPaginatedQuery
import com.lorsavex.connect.app.graphql.MaintenanceTaskCreateMutation
import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import com.lorsavex.connect.app.graphql.type.DtTaskCategoryEnum
import com.lorsavex.connect.app.graphql.type.DtTaskOwnerEnum
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.graphql.type.DynamicAppModuleEnum
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment
import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.network.apollo.LocalApolloClient
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model.Reason
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.toInventory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.toRoom
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.toRoomIssue
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.toUser
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.data.datasource.MaintenanceIssuesReasonsPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.IssuesPagedResponse
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.PaginatedCategory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository
import com.lorsavex.connect.app.v2.features.feature_moments.data.toCustomHotels
import com.lorsavex.connect.app.v2.features.feature_news.data.datasource.AuthorsPagingDataSource
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Holds only the injected API wrapper, so every method is independent and can be called in any
 * order; each call asks webService for its client again rather than caching one.
 */
class MaintenanceIssuesRepositoryImpl @Inject constructor(
    private val webService: LorsavexGraphqlApi
) : MaintenanceIssuesRepository {

    /**
     * Fetches hotels with fixed query arguments. If any step of the response path is null, hotels
     * becomes null and is still returned inside Resource.Success, so callers must handle a null
     * list on success.
     */
    override suspend fun getHotels(): Resource<List<Hotel>> {
        return try {
            val response = webService.getApolloClient("logbooks", "maintenance")
                .query(
                    GetHotelsQuery(
                        Input.optional(null),
                        Input.optional(10),
                        Input.optional(null),
                        Input.optional(null),
                        Input.optional(null),
                        Input.optional(null)
                    )
                )
                .await()
            // hasErrors covers GraphQL errors in an otherwise completed response; transport
            // failures and thrown exceptions go to the catch block instead.
            if (!response.hasErrors()) {
                val hotels = response.data?.myalkimii()?.system()?.hotels()?.toCustomHotels()
                Resource.Success(hotels) as Resource<List<Hotel>>
            } else {
                // Only the first error's message is recorded and returned. If the errors list is
                // present but empty, the message is null and Resource.Error carries null.
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getHotels(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (exception: Exception) {
            // The exception is wrapped in a new RuntimeException, so Crashlytics records this
            // site's own stack and the original message, not the original stack trace.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getHotels(): ${exception.localizedMessage}"))
            Resource.Error(exception.localizedMessage)
        }
    }

    /**
     * Loads rooms for a single hotel by wrapping hotelId in a one-element list, and leaves the
     * second filter null. It uses LocalApolloClient, not the logbooks client used by the issue
     * calls.
     */
    override suspend fun getRooms(hotelId: String): Resource<List<Room>> {
        return try {
            val response = LocalApolloClient.getApolloClient()
                .query(GetPropertyRoomsQuery(Input.optional(mutableListOf(hotelId)), Input.optional(null)))
                .await()
            if (!response.hasErrors()) {
                // A missing response path gives an empty list rather than an error, and rooms
                // whose toRoom mapping returns null are dropped, so the list can be shorter than
                // what the server sent.
                return Resource.Success(response.data?.lorsavex()?.propertyRooms()?.mapNotNull { it.toRoom() } ?: emptyList())
            }
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getRooms(): ${response.errors?.firstOrNull()?.message}"))
            Resource.Error(response.errors?.firstOrNull()?.message)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getRooms(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Fetches one issue by id. If the server returns no task, or toRoomIssue yields null, the
     * result is an Error with a fixed message, and that case is not reported to Crashlytics.
     */
    override suspend fun getIssue(issueId: String): Resource<RoomIssue> {
        return try {
            val response = webService.getApolloClient("logbooks", "maintenance")
                .query(CRMgetTaskByIDQuery(issueId))
                .await()
            if (!response.hasErrors()) {
                // Reads the task from dynamicTasks.task, which is a different path from the one
                // getIssues uses for lists of issues.
                val mutedIssue = response.data?.lorsavex()?.dynamicTasks()?.task()?.toRoomIssue()
                if (mutedIssue != null) {
                    Resource.Success(mutedIssue)
                } else
                    Resource.Error("Could not get the issue")
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getIssue(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getIssue(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends a full edit of the issue. Assignees, attachments and inventory are replaced by
     * whatever this RoomIssue holds, so a caller must pass the complete current state, not just
     * the changed fields.
     */
    override suspend fun updateIssue(issue: RoomIssue): Resource<Unit> {
        return try {
            // An issue without an id returns an Error with an empty message before any network
            // call, and nothing is logged to Crashlytics.
            val issueId = issue.id ?: return Resource.Error("")
            // Attachments are sent by id only, so they must already exist on the server. A null
            // attachment list becomes Input.optional(null).
            val attachments = issue.attachments?.mapNotNull { attachment ->
                InputPreparedAttachment.builder()
                    .id(attachment.id)
                    .build()
            }
            // The constructor is positional, so the argument order must match the generated
            // mutation exactly. A null description is sent as an empty string, the current session
            // user's id is passed as an argument, and null assignees become an empty list; for
            // example, assignees a and b send ["a", "b"].
            val response = webService.getApolloClient("logbooks", "maintenance")
                .mutate(
                    CRMeditTaskMutation(
                        issueId,
                        issue.name,
                        Input.optional(issue.description ?: ""),
                        Input.optional(issue.priority),
                        listOf(),
                        Input.optional(issue.dueDate),
                        Input.optional(""),
                        Input.optional(UserSession.currentUser.id),
                        Input.optional(null),
                        DynamicAppEnum.LOGBOOKS,
                        issue.assignees?.map { it.id } ?: emptyList(),
                        Input.optional(attachments),
                        Input.optional(issue.inventory?.id)
                    )
                )
                .await()
            // Success only means the server reported no errors; no data is read back, so callers
            // that need fresh state must call getIssue again.
            if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error updateIssue(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch updateIssue(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Loads all filter options in one query and maps each group on its own. When a group's path is
     * missing, that field of TaskFilter is null while the others are still filled.
     */
    override suspend fun getIssueFilters(): Resource<TaskFilter> {
        try {
            val res = webService.getApolloClient("logbooks", "maintenance")
                .query(CRMgetTasksFiltersQuery(false))
                .await()
            return if (res.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getIssueFilters(): ${res.errors?.firstOrNull()?.message}"))
                Resource.Error(res.errors?.firstOrNull()?.message)
            } else {
                // Boards, lists and tags come from the lorsavex branch, users from myalkimii staff
                // nodes, and priorities from enumValues. Each converter runs only when its data is
                // present.
                Resource.Success(TaskFilter(
                    boards = res.data?.lorsavex()?.dynamicTasks()?.boards()?.edges()?.let { convertToCustomBoards(it) },
                    lists = res.data?.lorsavex()?.dynamicTasks()?.listFilters()?.let { convertToCustomLists(it) },
                    users = res.data?.myalkimii()?.system()?.staff()?.nodes()?.toList()?.let { convertToCustomUsers(it) },
                    tags = res.data?.lorsavex()?.tags()?.let { convertToCustomTags(it) },
                    priorities = res.data?.enumValues()?.let { convertToCustomPriority(it) }
                ))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getIssueFilters(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Fetches one page of maintenance issues. Pass the cursor of the previous page as cursor
     * to continue. Filters passed as null are wrapped with Input.optional and so left out of the
     * request.
     */
    override suspend fun getIssues(
        cursor: String?,
        pageSize: Int,
        query: String?,
        assignees: List<String>?,
        completed: Boolean?,
        dueDateValue: DtDueDateFilterEnum?,
        priority: List<DtTaskPriority>?,
        room: String?,
        inventory: String?,
        sites: List<String>?,
        unassigned: Boolean?
    ): Resource<IssuesPagedResponse> {
        try {
            // Arguments are positional and must follow the generated constructor order. Assignees
            // and priority are copied into mutable lists for the query, and each filter is wrapped
            // with Input.optional as it stands.
            val res = webService.getApolloClient("logbooks", "maintenance")
                .query(
                    CRMgetTasksQuery(
                        Input.optional(cursor),
                        Input.optional(pageSize),
                        Input.optional(assignees?.toMutableList()),
                        Input.optional(priority?.toMutableList()),
                        Input.optional(dueDateValue),
                        Input.optional(completed),
                        Input.optional(room),
                        Input.optional(query),
                        Input.optional(unassigned),
                        Input.optional(sites),
                        Input.optional(inventory)
                    )
                )
                .await()
            // Same error handling as the other methods: only the first GraphQL error message is
            // kept.
            return if (res.hasErrors()) {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getIssues(): ${res.errors?.firstOrNull()?.message}"))
                Resource.Error(res.errors?.firstOrNull()?.message)
            } else {
                // Issues are read from logbooks.maintenance.groupIssues.tasks. If that path
                // changes in the schema, the whole page silently becomes empty instead of failing.
                val taskWrapper = res.data?.lorsavex()?.logbooks()?.maintenance()?.groupIssues()?.tasks()
                // When the wrapper is missing, issues is null and hasMore is false, which
                // stops further paging. Edges whose node is null or fails to map are dropped, so a
                // page can hold fewer than pageSize issues.
                val maintenanceIssues = IssuesPagedResponse(
                    issues = taskWrapper?.edges()?.mapNotNull { it.node()?.toRoomIssue() },
                    cursor = taskWrapper?.pageInfo()?.endCursor(),
                    hasMore = taskWrapper?.pageInfo()?.hasNextPage() ?: false
                )
                // Callers should request the next page only while hasMore is true, passing back
                // cursor as the cursor argument.
                Resource.Success(maintenanceIssues)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getIssues(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Creates a maintenance issue with fixed app, module and category values. When owner is given,
     * its id and the CHECKLISTTASK owner type are both sent; when it is null, both are null. The
     * returned issue is the one mapped from the server response, not the input.
     */
    override suspend fun addIssue(roomIssue: RoomIssue, owner: ChecklistTask?): Resource<RoomIssue> {
        try {
            // Attachments are sent by id only. A null list stays null, while an empty list sends
            // an empty list.
            val attachments = roomIssue.attachments?.map { RoomIssueAttachment ->
                InputPreparedAttachment.builder()
                    .id(RoomIssueAttachment.id)
                    .build()
            }
            // Room id is a required argument and room is read without a null check, so
            // roomIssue.room must be set. Room status, reason, inventory and hotelId are optional
            // and sent as given.
            val roomIssueResponse = webService.getApolloClient("logbooks", "maintenance")
                .mutate(
                    MaintenanceTaskCreateMutation(
                        DynamicAppEnum.LOGBOOKS,
                        Input.optional(DynamicAppModuleEnum.MAINTENANCE),
                        DtTaskCategoryEnum.MAINTENANCES,
                        Input.optional(attachments),
                        Input.optional(roomIssue.description),
                        Input.optional(roomIssue.dueDate),
                        Input.optional(roomIssue.assignees?.map { it.id }),
                        Input.optional(roomIssue.priority),
                        Input.optional(roomIssue.checklistId),
                        roomIssue.name,
                        Input.optional(owner?.id),
                        Input.optional(if (owner != null) DtTaskOwnerEnum.CHECKLISTTASK else null),
                        // Room
                        roomIssue.room.id,
                        Input.optional(roomIssue.room.status),
                        Input.optional(roomIssue.reason?.id),
                        Input.optional(roomIssue.inventory?.id),
                        Input.optional(roomIssue.hotelId)
                    )
                ).await()
            return if (!roomIssueResponse.hasErrors()) {
                // The created task is read from dynamicTasks.taskCreate.task; if it is absent or
                // fails to map, a fixed error is returned without a Crashlytics record.
                val issue = roomIssueResponse.data?.lorsavex()?.dynamicTasks()?.taskCreate()?.task()?.toRoomIssue()
                if (issue != null) {
                    Resource.Success(issue)
                } else {
                    Resource.Error("Could not create the issue")
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error addIssue(): ${roomIssueResponse.errors?.firstOrNull()?.message}"))
                Resource.Error(roomIssueResponse.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch addIssue(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Deletes by id. The response data is not inspected, so success means only that no GraphQL
     * errors came back.
     */
    override suspend fun deleteIssue(issueId: String): Resource<Unit> {
        return try {
            val response = webService.getApolloClient("logbooks", "maintenance").mutate(
                CRMDeleteTaskMutation(issueId)
            ).await()
            if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error deleteIssue(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch deleteIssue(): ${e.localizedMessage}"))
            Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Sends the target completion state explicitly instead of toggling, so repeating a call with
     * the same value sets the same state again.
     */
    override suspend fun changeCompletionState(issueId: String, completed: Boolean): Resource<Unit> {
        try {
            val response = webService.getApolloClient("logbooks", "maintenance").mutate(
                CRMcompleteTaskMutation(issueId, completed)
            ).await()
            return if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error changeCompletionState(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch changeCompletionState(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Loads all staff in one unpaginated request with the same fixed arguments on every call,
     * through LocalApolloClient. Nodes whose toUser mapping returns null are dropped.
     */
    override suspend fun getPeople(): Resource<List<User>> {
        try {
            val query = Input.optional("")
            val response = LocalApolloClient.getApolloClient()
                .query(GetStaffNotPaginatedQuery(query, false))
                .await()
            if (!response.hasErrors()) {
                // A missing path yields an empty list inside Success, so an empty result does not
                // distinguish "no staff" from "no data".
                return Resource.Success(response.data?.myalkimii()?.system()?.staff()?.nodes()?.mapNotNull { it.toUser() } ?: emptyList())
            }
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getPeople(): ${response.errors?.firstOrNull()?.message}"))
            return Resource.Error(response.errors?.firstOrNull()?.message)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getPeople(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Returns one page of up to 50 inventory items. The caller continues by passing the returned
     * cursor and stops when hasMore is false; search and cursor are passed through wrapped in
     * Input.optional.
     */
    override suspend fun getInventory(search: String?, cursor: String?): Resource<PaginatedCategory> {
        try {
            val res = LocalApolloClient.getApolloClient()
                .query(
                    GetCategoriesQuery(
                        Input.optional(search),
                        Input.optional(cursor),
                        Input.optional(50)
                    )
                )
                .await()
            if (!res.hasErrors()) {
                // The three fields repeat the same null-safe path, so a missing node gives an
                // empty list, an empty cursor and hasMore = false rather than an error.
                return Resource.Success(PaginatedCategory(
                    categories = res.data?.lorsavex()?.logbooks()?.maintenance()?.inventoriesSearchable()?.nodes()?.mapNotNull {
                        // Items whose toInventory mapping returns null are dropped, so a page can
                        // hold fewer than 50 items even when hasMore is true.
                        it.toInventory()
                    } ?: emptyList(),
                    cursor = res.data?.lorsavex()?.logbooks()?.maintenance()?.inventoriesSearchable()?.pageInfo()?.endCursor()
                        ?: "",
                    hasMore = res.data?.lorsavex()?.logbooks()?.maintenance()?.inventoriesSearchable()?.pageInfo()?.hasNextPage()
                        ?: false
                ))
            }
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error getInventory(): ${res.errors?.firstOrNull()?.message}"))
            return Resource.Error(res.errors?.firstOrNull()?.message)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch getInventory(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Adds a single assignee on the server, unlike updateIssue, which sends the whole assignee
     * list. Mixing the two on the same issue can overwrite one with the other.
     */
    override suspend fun addAssignee(issueId: String, userId: String): Resource<Unit> {
        try {
            val response = webService.getApolloClient("logbooks", "maintenance").mutate(
                CRMaddTaskAssigneeMutation(issueId, userId)
            ).await()
            return if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error addAssignee(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch addAssignee(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Removes a single assignee; the response data is not read, so local state has to be updated
     * by the caller or by a fresh getIssue.
     */
    override suspend fun removeAssignee(issueId: String, userId: String): Resource<Unit> {
        try {
            val response = webService.getApolloClient("logbooks", "maintenance").mutate(
                CRMremoveTaskAssigneeMutation(issueId, userId)
            ).await()
            return if (!response.hasErrors()) {
                Resource.Success(Unit)
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Query Error removeAssignee(): ${response.errors?.firstOrNull()?.message}"))
                Resource.Error(response.errors?.firstOrNull()?.message)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Error Catch removeAssignee(): ${e.localizedMessage}"))
            return Resource.Error(e.localizedMessage)
        }
    }

    /**
     * Returns a cold paging flow of users with pages of 10. Pager calls the factory again for each
     * new paging generation, so every refresh gets a fresh AuthorsPagingDataSource on the client
     * obtained with "crm" and "tasks", not the logbooks client.
     */
    override fun getAssignees(keyword: String?): Flow<PagingData<User>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { AuthorsPagingDataSource(webService.getApolloClient("crm", "tasks"), keyword) }
        ).flow
    }

    /**
     * Works the same way as getAssignees for reasons, but builds its paging source on
     * webService.getApolloClient() with no arguments. The keyword is fixed for the flow's
     * lifetime, so a new search needs a new call.
     */
    override fun getMaintenanceIssueReasons(
        keyword: String?
    ): Flow<PagingData<Reason>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { MaintenanceIssuesReasonsPagingDataSource(webService.getApolloClient(), keyword) }
        ).flow
    }
}
