/*
 * Fetches the reactions on one news item by delegating to NewsRepository.getNewsReactions and
 * returning its Resource<List<ReactionData>> with no filtering or mapping here; callers must
 * inspect the Resource for failure.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData

import javax.inject.Inject

class GetNewsReactionsUseCase @Inject constructor(
    val repository: NewsRepository
) {
    suspend operator fun invoke(newsId: String): Resource<List<ReactionData>> {
        return repository.getNewsReactions(newsId)
    }
}
