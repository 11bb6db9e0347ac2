/*
 * Loads one RoomIssue by id through the repository's getIssue and returns the resulting Resource
 * unchanged, with no mapping in between.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class GetIssueUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    suspend operator fun invoke(issueId: String) = repository.getIssue(issueId)
}
