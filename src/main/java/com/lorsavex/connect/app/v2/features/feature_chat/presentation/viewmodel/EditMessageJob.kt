/*
 * Sends an edit of an existing message, identified by chatMessage.node.id, with new text, files
 * and an optional reply target. Only a failure produces an OperationFailure side effect.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.ChatMessage

internal suspend fun ChatViewModel.editMessageJob(
    roomId: String,
    message: String,
    chatMessage: ChatMessage,
    files: ArrayList<File>,
    replyTo: String?,
) {
    when (val result = chatUseCases.editMessage(roomId, message, chatMessage.node.id, files, replyTo)) {
        is Resource.Success -> {

        }
        is Resource.Error -> {
            _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
        }
    }
}
