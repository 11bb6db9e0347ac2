/*
 * Sends a reaction on a message through the chat use cases and reports only failures to the UI
 * through the side-effect channel.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.graphql.type.UserReactionType

internal suspend fun ChatViewModel.reactToMessageBlock(messageId: String, reaction: UserReactionType) {
    val result = chatUseCases.reactToMessage(messageId, reaction)
    // Success needs no local update here, and any state other than an error is ignored.
    when (result) {
        is Resource.Success -> Unit
        is Resource.Error -> _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
        else -> Unit
    }
}
