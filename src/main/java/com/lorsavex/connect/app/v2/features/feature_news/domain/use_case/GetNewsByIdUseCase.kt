/*
 * Loads one news item by delegating to NewsRepository.getNewsById; the suspend invoke operator
 * lets a coroutine call the use case like a function and get the Resource<News> unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository

import javax.inject.Inject

class GetNewsByIdUseCase @Inject constructor(
    val repository: NewsRepository
) {
    suspend operator fun invoke(newsId: String): Resource<News> {
        return repository.getNewsById(newsId)
    }
}
