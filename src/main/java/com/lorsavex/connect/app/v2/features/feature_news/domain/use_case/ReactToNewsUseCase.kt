/*
 * Passes a user's reaction on a news item to the repository and returns its Resource<String>
 * result as is.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import javax.inject.Inject

class ReactToNewsUseCase @Inject constructor(
    val repository: NewsRepository
) {

    /**
     * The operator lets callers write reactToNews(id, reaction); nothing is caught here, so
     * anything the repository throws reaches the caller.
     */
    suspend operator fun invoke(newsId: String, reaction: UserReactionType): Resource<String> =
        repository.reactToNews(
            newsId = newsId,
            reaction = reaction
        )

}
