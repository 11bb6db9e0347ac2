/*
 * Loads the maintenance dashboard items: invoke passes the optional filter string, null included,
 * to MaintenanceRepository.getDashboardItems and returns that Resource unchanged, with no error
 * handling here.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceDashboardItem
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import javax.inject.Inject

class GetMaintenanceDashboardItemsUseCase @Inject constructor(
    val repository: MaintenanceRepository
) {

    suspend operator fun invoke(filter: String?): Resource<List<MaintenanceDashboardItem>> =
        repository.getDashboardItems(filter)

}
