/*
 * Exposes an untyped flow as a flow of PollVotes paging data.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import androidx.paging.PagingData
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PollVotesMapFlow(
    private val flow: Flow<Any>
) : Flow<PagingData<PollVotes>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PollVotes>>) {
        // Each upstream value passes through PollVotesMapCollector before it reaches the caller's
        // collector.
        flow.collect(PollVotesMapCollector<Any>(collector))
    }
}
