/*
 * Supplies a paged stream of CheckinItem values for a PacksListFilter by handing the filter
 * straight to PacksListRepository. The use case adds no mapping, filtering or error handling of
 * its own.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListFilter
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListRepository
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCheckinsListUseCase @Inject constructor(
    private val packsListRepository: PacksListRepository
) : BaseFlowUseCase<PacksListFilter, PagingData<CheckinItem>>() {

    /**
     * Returns the repository's flow as is, so caching, page loading and refresh behaviour are all
     * decided in the repository, not here.
     */
    override fun executeUseCase(input: PacksListFilter): Flow<PagingData<CheckinItem>> {
        return packsListRepository.getCheckinsPagingDataInMemoryCache(input)
    }
}
