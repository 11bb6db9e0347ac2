/*
 * Turns an assign or unassign choice into one of two repository calls for an issue and a user. It
 * keeps no state and returns the repository's Resource unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository
import javax.inject.Inject
import kotlin.Unit

class UpdateIssueAssigneeUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository,
) {
    suspend operator fun invoke(issueId: String, userId: String, assigned: Boolean): Resource<Unit> {
        // A true assigned flag adds the user to the issue and false removes them, so toggling a
        // checkbox maps directly onto the flag.
        return if(assigned) {
            repository.addAssignee(issueId = issueId, userId = userId)
        } else {
            repository.removeAssignee(issueId = issueId, userId = userId)
        }
    }
}
