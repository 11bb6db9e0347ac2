/*
 * Fetches one maintenance dashboard item by id: invoke suspends on
 * MaintenanceRepository.getMaintenanceChecklistData and returns its Resource as is, so errors and
 * data reach the caller unmapped.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import javax.inject.Inject

class GetMaintenanceChecklistDataUseCase @Inject constructor(
    val repository: MaintenanceRepository
) {

    suspend operator fun invoke(id: String): Resource<MaintenanceDashboardItem> = repository.getMaintenanceChecklistData(id)

}
