/*
 * Fetches news from NewsRepository.getNews, filtered by scheduled flag, tags, authors, moment
 * type, keyword and cursor, returning its Resource<NewsResponse> unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_news.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.MomentType
import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository
import com.lorsavex.connect.app.v2.features.feature_news_instagram.domain.model.NewsResponse

import javax.inject.Inject

class GetNewsUseCase @Inject constructor(
     val repository: NewsRepository
) {

    suspend operator fun invoke(
        scheduled: Boolean,
        tags:List<String>,
        author:List<String>,
        momentType:MomentType?,
        keyword:String,
        cursor:String
    ): Resource<NewsResponse> {
        // Arguments are positional and must follow getNews's order; tags and author share a type,
        // so a swap would still compile.
        return repository.getNews(scheduled, tags,author,momentType,keyword,cursor)
    }
}
