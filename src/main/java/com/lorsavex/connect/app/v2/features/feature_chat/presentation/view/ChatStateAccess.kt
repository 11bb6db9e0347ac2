/*
 * Thin accessors that read State values and write MutableState values, so that action classes take
 * these calls instead of touching .value directly. Every write replaces the whole value, and every
 * reader of that state recomposes.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

/**
 * Reads and writes of the Compose states that the chat message actions receive from the message
 * list.
 */
internal fun readSharedState(sharedState: State<SharedState>): SharedState = sharedState.value

internal fun readChatState(chatState: State<ChatState>): ChatState = chatState.value

/**
 * Writing false hides the reaction popup that messageListContent shows for the selected index.
 */
internal fun writeShowReactions(showReactions: MutableState<Boolean>, value: Boolean) {
    showReactions.value = value
}

internal fun writeSelectedMessageId(selectedMessageId: MutableState<String>, value: String) {
    selectedMessageId.value = value
}

internal fun writeIsAudioMessage(isAudioMessage: MutableState<Boolean>, value: Boolean) {
    isAudioMessage.value = value
}

internal fun writeIsPoll(isPoll: MutableState<Boolean>, value: Boolean) {
    isPoll.value = value
}

internal fun writeSelectedIndex(selectedIndex: MutableState<Int>, value: Int) {
    selectedIndex.value = value
}

/**
 * The stored offset is the touch position that the message list receives as componentPosition.
 */
internal fun writeComponentPosition(componentPosition: MutableState<Offset>, value: Offset) {
    componentPosition.value = value
}
