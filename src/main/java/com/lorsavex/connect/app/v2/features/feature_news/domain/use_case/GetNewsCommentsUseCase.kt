/*
 * Fetches comments on a news item via NewsRepository.getNewsComments, returning its Resource
 * unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository

import javax.inject.Inject

class GetNewsCommentsUseCase @Inject constructor(
    val repository: NewsRepository
) {
    /**
     * cursor is nullable and forwarded untouched, so how a null cursor is treated is decided
     * inside getNewsComments.
     */
    suspend operator fun invoke(newsId: String, cursor: String?): Resource<List<Comment>> {
        return repository.getNewsComments(newsId, cursor)
    }
}
