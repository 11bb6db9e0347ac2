/*
 * Forwards each poll votes page downstream as a new page holding the same items.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.lorsavex.connect.app.v2.models.comms.PollVotes

import kotlinx.coroutines.flow.FlowCollector

class NewsViewModelPollVotesFlowMapCollector<T>(

    private val collector: FlowCollector<PagingData<PollVotes>>
) : FlowCollector<PagingData<PollVotes>> {

    override suspend fun emit(value: PagingData<PollVotes>) {

        // The identity lambda leaves every item and their order unchanged.
        collector.emit(value.map { pollVotes -> pollVotes })
    }
}
