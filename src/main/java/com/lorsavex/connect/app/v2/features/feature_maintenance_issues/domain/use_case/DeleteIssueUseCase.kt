/*
 * Forwards an issue id to the repository's deleteIssue and returns its Resource<Unit> unchanged,
 * adding no checks of its own.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class DeleteIssueUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    suspend operator fun invoke(issueId: String) = repository.deleteIssue(issueId)
}
