/*
 * Passes a new RoomIssue, with an optional ChecklistTask owner, straight to the repository's
 * addIssue and returns its Resource unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class AddRoomIssueUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    /**
     * owner defaults to null, so callers without a checklist task can omit it.
     */
    suspend operator fun invoke(
        roomIssue: RoomIssue,
        owner: ChecklistTask? = null
    ) =
        repository.addIssue(roomIssue, owner)
}
