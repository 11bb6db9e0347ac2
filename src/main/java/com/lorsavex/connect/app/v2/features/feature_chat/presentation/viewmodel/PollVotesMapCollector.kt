/*
 * Adapts an untyped flow collector into one that forwards PagingData of PollVotes downstream.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import kotlinx.coroutines.flow.FlowCollector

internal class PollVotesMapCollector<T>(
    private val collector: FlowCollector<PagingData<PollVotes>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The identity map rebuilds the paging data with the same items before forwarding it.
        val result = (value as PagingData<PollVotes>).map { it }
        collector.emit(result)
    }
}
