/*
 * Provides a paged stream of Hotel records for a filter list. The query is an InputHotels value.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The input type is InputHotels, not Input, so the hotel query can carry its product list.
 */
class GetHotelUseCase @Inject constructor(
    val repository: FiltersRepository,
) : BaseFlowUseCase<InputHotels, PagingData<Hotel>>() {
    /**
     * The whole InputHotels object goes to the repository, which reads its fields.
     */
    override fun executeUseCase(input: InputHotels): Flow<PagingData<Hotel>> =
        repository.getHotels(input)
}
