/*
 * Fetches the rooms of the hotel identified by hotelId through the repository's getRooms and
 * returns that Resource without changing it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.repository.MaintenanceIssuesRepository

import javax.inject.Inject

class GetRoomsUseCase @Inject constructor(
    private val repository: MaintenanceIssuesRepository
) {
    suspend operator fun invoke(hotelId: String) =
        repository.getRooms(hotelId)
}
