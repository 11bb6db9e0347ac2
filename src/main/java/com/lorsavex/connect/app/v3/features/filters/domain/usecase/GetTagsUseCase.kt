/*
 * Provides a paged stream of Tag records for a filter list. The input is a nullable search string.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.v3.features.filters.data.repository.FiltersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The repository is public here, as in the hotels and users use cases.
 */
class GetTagsUseCase @Inject constructor(
    val repository: FiltersRepository,
) : BaseFlowUseCase<String?, PagingData<Tag>>() {
    /**
     * The string is passed to the repository unchanged, and its flow is returned.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<Tag>> =
        repository.getTags(input)
}
