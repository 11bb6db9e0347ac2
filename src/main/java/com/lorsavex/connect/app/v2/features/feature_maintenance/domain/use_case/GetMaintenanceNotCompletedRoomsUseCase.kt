/*
 * Loads the rooms for a configuration and keeps only those whose isCompleted() returns false,
 * building a new Resource around the filtered list.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import javax.inject.Inject

class GetMaintenanceNotCompletedRoomsUseCase @Inject constructor(
    val repository: MaintenanceRepository
) {
    suspend operator fun invoke(configId: String): Resource<List<RoomChecklist>> {
        // An error is rebuilt from its message alone, and null success data becomes an empty list.
        // For three rooms with one completed, the result holds two.
        return when (val apiData = repository.getNotCompletedRooms(configId)) {
            is Resource.Error -> Resource.Error(apiData.errorMessage)
            is Resource.Success -> Resource.Success(
                apiData.data?.filter { !it.isCompleted() }.orEmpty()
            )
        }
    }
}
