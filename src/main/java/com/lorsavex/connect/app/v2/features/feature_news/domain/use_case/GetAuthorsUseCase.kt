/*
 * Adapts NewsRepository.getAuthors to the BaseFlowUseCase contract, exposing a paged Flow of User.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetAuthorsUseCase @Inject constructor(
    val repository: NewsRepository
): BaseFlowUseCase<String?, PagingData<User>>() {

    /**
     * The nullable input goes straight to getAuthors, null included; the Flow is returned
     * uncollected, so collecting the PagingData is left to the caller.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<User>> {
        return repository.getAuthors(input)
    }

}
