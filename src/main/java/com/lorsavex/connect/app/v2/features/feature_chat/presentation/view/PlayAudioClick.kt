/*
 * Click handler that starts audio playback for one message by launching a coroutine in the given
 * scope and calling the view model's playAudioFromUrl.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.core.model.comms.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlayAudioClick(
    private val coroutineScope: CoroutineScope,
    private val chatMessageList: ChatMessageList,
    private val message: ChatMessage
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // Only the first file's URL is used; a message with no files passes the empty string
            // along with its node.
            chatMessageList.viewModel.playAudioFromUrl(
                message.node.files.firstOrNull()?.url
                    ?: "", message.node
            )
        }
    }

}
