/*
 * Suspend block that asks the chat list's view model to stop audio for this message's node; its
 * type lets it be handed where a suspend (CoroutineScope) -> Unit block is expected.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.core.model.comms.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class StopAudioBlock(
    private val chatMessageList: ChatMessageList,
    private val message: ChatMessage
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        chatMessageList.viewModel.stopAudio(message.node)
    }
}
