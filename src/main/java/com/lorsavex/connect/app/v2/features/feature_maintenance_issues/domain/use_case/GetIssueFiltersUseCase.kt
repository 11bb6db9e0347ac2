/*
 * Fetches the available issue filter options as a TaskFilter by delegating to the repository's
 * getIssueFilters and returns its Resource as is.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class GetIssueFiltersUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    suspend operator fun invoke() = repository.getIssueFilters()
}
