/*
 * Saves an issue's completion state by its id through the repository, checking first that the
 * issue has an id.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository
import javax.inject.Inject
import kotlin.Unit

class UpdateIssueCompletionStateUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository,
) {
    suspend operator fun invoke(issue: RoomIssue): Resource<Unit>{
        // An issue without an id returns this error without calling the repository.
        val id = issue.id ?: return Resource.Error("Issue not found")
        // The completed value is sent as it is, so the caller must set it to the new state before
        // calling.
        return repository.changeCompletionState(id, issue.completed)
    }
}
