/*
 * Forwards a tap on a message to handleMessageClick inside the given coroutine scope, so the tap
 * handler returns without waiting for it.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.core.model.comms.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowMessageAction(
    private val coroutineScope: CoroutineScope,
    private val chatMessageList: ChatMessageList,
    private val message: ChatMessage
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            handleMessageClick(chatMessageList, message)
        }
    }
}
