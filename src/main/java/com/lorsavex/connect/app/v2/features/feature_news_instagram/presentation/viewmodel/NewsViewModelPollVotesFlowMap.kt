/*
 * Wraps the poll votes paging flow and sends each upstream page on through a collector wrapper
 * made for that page, so pages reach the downstream collector in arrival order.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.paging.PagingData

import com.lorsavex.connect.app.v2.models.comms.PollVotes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewsViewModelPollVotesFlowMap(

    private val upstream: Flow<PagingData<PollVotes>>
) : Flow<PagingData<PollVotes>> {

    override suspend fun collect(collector: FlowCollector<PagingData<PollVotes>>) {

        upstream.collect {

            // The wrapper keeps no state between pages.
            NewsViewModelPollVotesFlowMapCollector<PagingData<PollVotes>>(
                    collector
            ).emit(it)
        }
    }
}
