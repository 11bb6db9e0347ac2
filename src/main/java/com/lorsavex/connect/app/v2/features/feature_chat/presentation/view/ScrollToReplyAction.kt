/*
 * Scrolls the chat list to the message that a given message replies to. scrollToReply first
 * records the replied-to id in the app-wide shared view model. It then reads the screen height
 * through the list's activity, finds the replied-to message in the shared state's message list and
 * scrolls the LazyListState to it. Because it suspends, it must be called from a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.util.DisplayMetrics
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.model.comms.ChatMessage

class ScrollToReplyAction {
    public suspend fun scrollToReply() {
        LorsavexKotlinApp.sharedViewModel.setSearchMessageID(this.message.node.repliedTo.id)
        // On a 2000-pixel-high screen the offset is -(1000 - 200) = -800; if the activity or
        // window manager is null, the metrics keep their constructed values.
        val displayMetrics = DisplayMetrics()
        val activity = this.list.activity
        val windowManager = activity?.windowManager
        val defaultDisplay = windowManager?.defaultDisplay
        defaultDisplay?.getMetrics(displayMetrics)
        val messages = this.sharedState.value.messages
        val repliedMessage = this.sharedState.value.messages.firstOrNull {
            it.node?.id == this@ScrollToReplyAction.message.node?.repliedTo?.id
        }
        val idIndex = messages.indexOf(repliedMessage)
        if (idIndex < 0) return
        // Offset so the replied-to message ends up near the middle of the screen
        this.listState.scrollToItem(idIndex, -(displayMetrics.heightPixels / 2 - 200))
    }

    internal final val list: ChatMessageList
    internal final val listState: LazyListState
    internal final val message: ChatMessage

    internal final val sharedState: State<SharedState>

    constructor(
        list: ChatMessageList,
        listState: LazyListState,
        message: ChatMessage,
        sharedState: State<SharedState>
    ) {
        this.list = list
        this.listState = listState
        this.message = message
        this.sharedState = sharedState
    }
}
