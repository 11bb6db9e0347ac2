/*
 * Forwards one message's paged poll votes from the use case into the collector it is given.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

suspend fun ChatViewModel.emitPollVotes(flowCollector: FlowCollector<Any?>, messageId: String) {
    // emitAll suspends until the upstream flow ends, and cachedIn shares the loaded pages within
    // viewModelScope.
    flowCollector.emitAll(chatUseCases.getPollVotes.execute(messageId).cachedIn(viewModelScope).map { pagingData -> pagingData })
}
