/*
 * Passes a search term and a paging cursor, either of which may be null, to the repository's
 * getInventory and returns one PaginatedCategory page wrapped in Resource.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class GetInventoryUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    suspend operator fun invoke(search: String?, cursor: String?) =
        repository.getInventory(
            search = search,
            cursor = cursor
        )
}
