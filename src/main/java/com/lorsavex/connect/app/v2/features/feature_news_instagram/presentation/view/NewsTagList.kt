/*
 * Adds one lazy list item per tag of the post at newsIndex, each drawn by NewsTagChipItem with the
 * same post index.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

class NewsTagList(
  private val newsIndex: Int,
  private val newsState: State<NewsState>
) : Function1<LazyListScope, Unit> {
  override fun invoke(lazyListScope: LazyListScope) {
        // An index past the list or null tags yields zero items.
        val tagsSize = newsState.value.news.getOrNull(newsIndex)?.tags?.size ?: 0
    lazyListScope.items(
      count = tagsSize,
      key = TagKey,
      itemContent = { index -> NewsTagChipItem(newsIndex, newsState, index) }
    )
  }
}
