/*
 * Reports a message through the chat use cases and sends any failure's message to the side-effect
 * channel.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect

internal suspend fun ChatViewModel.reportMessageBlock(messageId: String) {
    val result = chatUseCases.reportMessage(messageId)
    // Other results, including success, produce no effect.
    when (result) {
        is Resource.Success -> Unit
        is Resource.Error -> _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
        else -> Unit
    }
}
