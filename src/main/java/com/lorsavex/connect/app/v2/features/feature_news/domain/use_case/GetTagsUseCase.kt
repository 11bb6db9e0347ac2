/*
 * Adapts NewsRepository.getTags to the BaseFlowUseCase contract, exposing a paged Flow of Tag for
 * a keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetTagsUseCase @Inject constructor(
    val repository: NewsRepository
) : BaseFlowUseCase<String?, PagingData<Tag>>()  {

    /**
     * The nullable input is passed by name as keyword, null included, and the Flow is returned
     * uncollected.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<Tag>> {
        return repository.getTags(keyword = input)
    }
}
