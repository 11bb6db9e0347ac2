/*
 * Supplies a paged stream of DynamicForm items for a PacksListFilter by forwarding the filter to
 * PacksListRepository. It mirrors the checkins use case but calls a different repository method
 * and yields a different item type.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListFilter
import com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository.PacksListRepository
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPacksListUseCase @Inject constructor(
    private val packsListRepository: PacksListRepository
) : BaseFlowUseCase<PacksListFilter, PagingData<DynamicForm>>() {

    /**
     * The repository's flow is returned unchanged, so every paging and caching decision for this
     * filter is made in the repository.
     */
    override fun executeUseCase(input: PacksListFilter): Flow<PagingData<DynamicForm>> {
        return packsListRepository.getPagingDataInMemoryCache(input)
    }
}
