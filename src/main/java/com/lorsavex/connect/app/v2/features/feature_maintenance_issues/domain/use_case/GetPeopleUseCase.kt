/*
 * Returns the list of users from the repository's getPeople wrapped in a Resource, with no
 * filtering or mapping added here.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class GetPeopleUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    suspend operator fun invoke() = repository.getPeople()
}
