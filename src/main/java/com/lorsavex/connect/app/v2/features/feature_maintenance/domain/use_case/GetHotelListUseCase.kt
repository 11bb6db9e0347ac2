/*
 * Exposes the hotel list as a paged stream: executeUseCase hands the optional search keyword, null
 * included, unchanged to MaintenanceRepository.getHotelsPagingData and returns that flow with no
 * mapping or filtering of its own.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.domain.use_case

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.repository.MaintenanceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetHotelListUseCase @Inject constructor(
    private val maintenanceRepository: MaintenanceRepository
) : BaseFlowUseCase<String?, PagingData<Hotel>>() {

    override fun executeUseCase(input: String?): Flow<PagingData<Hotel>> =
        maintenanceRepository.getHotelsPagingData(input)

}
