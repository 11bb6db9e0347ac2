package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.core.model.Tag

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the mapped tag pages for the given search text.
 */
suspend fun NewsViewModel.newsViewModelTagsTransform(
    collector: FlowCollector<PagingData<Tag>>,
    text: String
) {
    // Suspends until the tag flow for this text completes or the caller is cancelled.
    collector.emitAll(newsUseCases.getTags.execute(text))
}
