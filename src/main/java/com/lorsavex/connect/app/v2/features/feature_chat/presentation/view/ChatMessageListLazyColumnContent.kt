/*
 * Fills the chat lazy column with one row per message in the shared state. Each row's composable
 * is built by ChatMessageListItemContent, which receives the message list and the same
 * MutableState objects: selected id, audio and poll flags, reactions visibility, selected index
 * and tap position. Because every row holds the same state references, a change made from one row
 * is seen by all rows and by whoever owns those states. The list state, scope and screen height
 * are passed through unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset

import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

import kotlinx.coroutines.CoroutineScope

private class ChatMessageListLazyColumnContent(
    private val sharedState: State<SharedState>,
    private val chatMessageList: ChatMessageList,
    private val selectedMessageId: MutableState<String>,
    private val isAudioMessage: MutableState<Boolean>,
    private val showReactions: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<Offset>,
    private val screenHeightPx: Int,
    private val coroutineScope: CoroutineScope,
    private val chatState: State<ChatState>,
    private val indexOfNewMessages: Int,
    private val hasPollViewPermission: State<Boolean>,
    private val listState: LazyListState,
) : Function1<LazyListScope, Unit> {

    @Suppress("LongMethod")
    override fun invoke(lazyColumnScope: LazyListScope) {
        // The message list is read once per call, so the row count and the list given to the rows
        // come from the same snapshot.
        val messageList = sharedState.value.messages
        lazyColumnScope.items(
            count = messageList.size,
            contentType = ChatMessageListContentType(messageList),
            key = null,
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                ChatMessageListItemContent(
                    messageList = messageList,
                    chatMessageList = chatMessageList,
                    sharedState = sharedState,
                    selectedMessageId = selectedMessageId,
                    isAudioMessage = isAudioMessage,
                    showReactions = showReactions,
                    isPoll = isPoll,
                    selectedIndex = selectedIndex,
                    componentPosition = componentPosition,
                    screenHeightPx = screenHeightPx,
                    coroutineScope = coroutineScope,
                    chatState = chatState,
                    indexOfNewMessages = indexOfNewMessages,
                    hasPollViewPermission = hasPollViewPermission,
                    listState = listState,
                ),
            ),
        )
    }

    companion object {

        /**
         * Companion helpers read and replace the whole list held in a MutableState<List<String>>.
         */
        private fun MutableState<List<String>>.readStringList() = value

        private fun MutableState<List<String>>.writeStringList(
            messages: List<String>,
        ) {
            value = messages
        }
    }
}
