/*
 * Deletes a news item by id through a suspend pass-through to NewsRepository.deleteNews; its
 * Resource<Unit> comes back unchecked, so the caller handles failure.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository

import javax.inject.Inject

class DeleteNewsUseCase @Inject constructor(
    val repository: NewsRepository
) {
    suspend operator fun invoke(newsId: String): Resource<Unit> {
        return repository.deleteNews(newsId)
    }
}
