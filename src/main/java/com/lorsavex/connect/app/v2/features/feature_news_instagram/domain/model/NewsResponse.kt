/*
 * Holds one page of news items plus the cursor and more-pages flag.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.domain.model

import com.lorsavex.connect.app.core.model.team.News

data class NewsResponse(
    val news: List<News>,
    val cursor: String,
    val hasNextPage: Boolean,
)
