/*
 * Saves an edited issue by passing the whole RoomIssue to the repository and returning its
 * Resource result.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository
import javax.inject.Inject
import kotlin.Unit

class UpdateIssueUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository,
) {
    /**
     * Unlike the completion-state use case, this checks nothing, not even a missing id, before the
     * repository call.
     */
    suspend operator fun invoke(issue: RoomIssue): Resource<Unit> {
        return repository.updateIssue(
            issue = issue
        )
    }
}
