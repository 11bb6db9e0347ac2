/*
 * Sends a change to a room's read status and reports only errors.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect

internal suspend fun ChatViewModel.updateReadRoomStatus(roomId: String, readActive: Boolean) {
    when (val response = chatUseCases.updateRoomStatus(roomId, readActive)) {
        is Resource.Success -> {}
        is Resource.Error -> {
            // Success needs no local change, and any error is sent as a one-shot OperationFailure.
            _sideEffectChannel.send(SideEffect.OperationFailure(response.errorMessage))
        }
    }
}
