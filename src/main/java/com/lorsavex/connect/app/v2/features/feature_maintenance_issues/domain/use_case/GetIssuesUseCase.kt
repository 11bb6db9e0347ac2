/*
 * Requests one page of issues from the repository and passes every filter through unchanged,
 * except room and inventory, which arrive as model objects and leave as their ids.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class GetIssuesUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    /**
     * As in the repository method, only sites lacks a default, and dueDate is passed on as
     * dueDateValue. A null room or inventory gives a null id, which is the same value the
     * repository uses when that filter is omitted.
     */
    suspend operator fun invoke(
        cursor: String?,
        pageSize: Int,
        query: String? = null,
        assignees: List<String>? =  null,
        completed: Boolean? =  null,
        dueDate: DtDueDateFilterEnum? = null,
        priority: List<DtTaskPriority>? =  null,
        room: Room? =  null,
        inventory: Inventory? =  null,
        sites: List<String>?,
        unassigned: Boolean? =  null
    ) =
        repository.getIssues(
            cursor = cursor,
            pageSize = pageSize,
            query = query,
            assignees = assignees,
            completed = completed,
            dueDateValue = dueDate,
            priority = priority,
            room = room?.id ,
            inventory = inventory?.id,
            sites = sites,
            unassigned = unassigned
        )
}
