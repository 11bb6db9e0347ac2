/*
 * Forwards a message to the given rooms. On success it stores a room id for the UI, clears the
 * forward loading flag and sets the forwarded flag; on error it reports the message and clears
 * loading.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect

internal suspend fun ChatViewModel.forwardMessageJob(roomIds: List<String>, messageId: String) {
    when (val result = chatUseCases.forwardMessage(roomIds, messageId)) {
        is Resource.Success -> {
            setOnMessageForwardedRoomID(
                if (roomIds.size == 1) {
                    roomIds.firstOrNull() ?: ""
                } else {
                    val selectedRoomId = chatState.value.selectedRoomId
                    if (roomIds.contains(selectedRoomId)) {
                        selectedRoomId ?: ""
                    } else {
                        ""
                    }
                }
            )
            setIsLoadingForwardMessage(false)
            setOnMessageForwarded(true)
        }
        is Resource.Error -> {
            _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
            setIsLoadingForwardMessage(false)
        }
    }
}
