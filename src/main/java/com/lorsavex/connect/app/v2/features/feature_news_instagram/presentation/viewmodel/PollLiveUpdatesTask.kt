/*
 * Subscribes to live poll updates and passes each Poll to PollUpdatesCollector; run suspends until
 * the stream ends.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

internal class PollLiveUpdatesTask(
    private val viewModel: NewsViewModel
) {

    suspend fun run() {
        viewModel.newsUseCases.getPollLiveUpdates.executeAsync(Unit).collect(
            collector = PollUpdatesCollector(viewModel = viewModel)
        )
    }
}
