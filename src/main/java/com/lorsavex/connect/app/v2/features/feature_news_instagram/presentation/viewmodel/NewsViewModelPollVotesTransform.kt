package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lorsavex.connect.app.v2.models.comms.PollVotes

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the poll votes pages for the given id, cached in the view model scope.
 */
suspend fun NewsViewModel.newsViewModelPollVotesTransform(
    collector: FlowCollector<PagingData<PollVotes>>,
    postId: String
) {
    // cachedIn is applied before wrapping, so loaded pages live in viewModelScope until it ends,
    // while the wrapper re-runs on every collection.
    collector.emitAll(
        NewsViewModelPollVotesFlowMap(
            newsUseCases
                .getPollVotes
                .execute(postId)
                .cachedIn(viewModelScope)
        )
    )
}
