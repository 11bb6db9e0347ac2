/*
 * Declares the data operations that the maintenance-issue use cases delegate to: lookups of
 * people, rooms, hotels, inventory and filter options, cursor-paged issue listing, and creating,
 * editing, deleting, assigning and completing issues. The one-shot calls are suspend functions
 * that return a Resource carrying either data or an error. The two paged lists are plain functions
 * that return a Flow of PagingData, so whoever collects them drives the paging.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model.Reason
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.IssuesPagedResponse
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.PaginatedCategory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter

import kotlinx.coroutines.flow.Flow

interface MaintenanceIssuesRepository {
    suspend fun getPeople(): Resource<List<User>>

    /**
     * Not suspend: the returned Flow does no work until it is collected.
     */
    fun getAssignees(keyword: String?): Flow<PagingData<User>>
    suspend fun getRooms(hotelId: String): Resource<List<Room>>
    suspend fun getInventory(search: String?, cursor: String?): Resource<PaginatedCategory>
    /**
     * Every filter except sites defaults to null, so callers must pass sites explicitly, even if
     * only as null; room and inventory take ids, not model objects.
     */
    suspend fun getIssues(
        cursor: String?,
        pageSize: Int,
        query: String? = null,
        assignees: List<String>? = null,
        completed: Boolean? = null,
        dueDateValue: DtDueDateFilterEnum? = null,
        priority: List<DtTaskPriority>? = null,
        room: String? = null,
        inventory: String? = null,
        sites: List<String>?,
        unassigned: Boolean? = null
    ): Resource<IssuesPagedResponse>

    suspend fun getIssueFilters(): Resource<TaskFilter>
    suspend fun deleteIssue(issueId: String): Resource<Unit>

    fun getMaintenanceIssueReasons(keyword: String?): Flow<PagingData<Reason>>

    suspend fun getIssue(issueId: String): Resource<RoomIssue>
    suspend fun getHotels(): Resource<List<Hotel>>

    /**
     * owner may be null, so an issue can be added without a ChecklistTask, and the result is a
     * Resource of RoomIssue.
     */
    suspend fun addIssue(roomIssue: RoomIssue, owner: ChecklistTask?): Resource<RoomIssue>
    suspend fun addAssignee(issueId: String, userId: String): Resource<Unit>
    suspend fun removeAssignee(issueId: String, userId: String): Resource<Unit>
    suspend fun updateIssue(issue: RoomIssue): Resource<Unit>
    suspend fun changeCompletionState(issueId: String, completed: Boolean): Resource<Unit>
}
