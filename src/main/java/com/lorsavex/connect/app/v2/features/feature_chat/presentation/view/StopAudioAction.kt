/*
 * Callback that stops one chat message's audio: each call launches a coroutine on the given scope
 * that asks the list's view model to stop playback for the message's node.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.core.model.comms.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StopAudioAction : Function0<Unit> {
    override fun invoke() {
        this.scope.launch {
            val model = list.viewModel
            model.stopAudio(this@StopAudioAction.message.node)
        }
    }

    internal final val scope: CoroutineScope
    internal final val list: ChatMessageList
    internal final val message: ChatMessage

    constructor(scope: CoroutineScope, list: ChatMessageList, message: ChatMessage) {
        this.scope = scope
        this.list = list
        this.message = message
    }
}
