/*
 * Exposes the repository's paged hotel stream; the optional String input is forwarded unchanged,
 * so null reaches getHotelsPagingData as null.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetHotelsUseCase @Inject constructor(
    private val lostAndFoundRepository: LostAndFoundRepository
) : BaseFlowUseCase<String?, PagingData<Hotel>>() {
    /**
     * Not suspend, unlike the Resource use cases; the caller collects the returned Flow of
     * PagingData.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<Hotel>> {
        return lostAndFoundRepository.getHotelsPagingData(input)
    }
}
