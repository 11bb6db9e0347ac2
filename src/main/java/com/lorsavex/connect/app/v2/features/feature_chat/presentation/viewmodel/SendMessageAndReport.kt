/*
 * Sends a chat message, passing along the state's createPoll value, then updates the shared
 * message list with the result or reports the failure.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode

internal suspend fun ChatViewModel.sendMessageAndReport(roomId: String, messageBody: String, messageId: String, files: ArrayList<File>, replyTo: String, mentions: List<String>) {
    val response = chatUseCases.sendMessage(roomId, messageBody, messageId, files, replyTo, mentions, _chatState.value.createPoll)
    // On success, a ChatMessageNode replaces the local message stored under messageId; any other
    // payload type is ignored.
    when (response) {
        is Resource.Success -> {
            (response.data as? ChatMessageNode)?.let { LorsavexKotlinApp.sharedViewModel.replaceLocalMessage(it, messageId) }
        }
        is Resource.Error -> {
            // The failure is sent once through the side-effect channel, and the local message is
            // left unchanged.
            _sideEffectChannel.send(SideEffect.OperationFailure(response.errorMessage))
        }
    }
}
