/*
 * Turns list filters into a paged Flow of LostItem: the input holds hotel and location strings, a
 * keyword and a status, and executeUseCase passes a copy of it to getLostItemsPagingData.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLostItemsListUseCase @Inject constructor(
    private val lostAndFoundRepository: LostAndFoundRepository
) : BaseFlowUseCase<GetLostItemsListUseCase.GetLostItemsListUseCaseInput, PagingData<LostItem>>() {
    override fun executeUseCase(input: GetLostItemsListUseCaseInput): Flow<PagingData<LostItem>> {
        // Builds a new input with the same four fields rather than passing input itself; as a data
        // class with equal fields it equals the original, and any null filter stays null.
        return lostAndFoundRepository.getLostItemsPagingData(
            GetLostItemsListUseCaseInput(
                hotels = input.hotels,
                keyword = input.keyword,
                locations = input.locations,
                status = input.status
            )
        )
    }

    /**
     * All four fields are nullable with no defaults, so callers must name each one, passing null
     * where they set nothing.
     */
    data class GetLostItemsListUseCaseInput(
        val hotels: List<String>?,
        val keyword: String?,
        val locations: List<String>?,
        val status: LostItemStatus?,
    )
}
