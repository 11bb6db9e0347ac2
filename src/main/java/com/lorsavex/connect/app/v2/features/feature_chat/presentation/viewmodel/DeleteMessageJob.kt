/*
 * Deletes one message by id. Success does nothing here; only a failure is reported, as an
 * OperationFailure side effect carrying the error message.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect

internal suspend fun ChatViewModel.deleteMessageJob(messageId: String) {
    when (val result = chatUseCases.deleteMessage(messageId)) {
        is Resource.Success -> {

        }
        is Resource.Error -> {
            _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
        }
    }
}
