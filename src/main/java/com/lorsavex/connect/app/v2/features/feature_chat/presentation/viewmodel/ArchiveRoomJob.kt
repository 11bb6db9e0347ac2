/*
 * Toggles a room's archived state: the use case receives the opposite of isArchived, and the
 * shared view model is updated with that value only on success.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect

internal suspend fun ChatViewModel.archiveRoomJob(roomId: String, isArchived: Boolean) {
    when (val result = chatUseCases.archiveRoom(roomId, !isArchived)) {
        is Resource.Success -> {
            LorsavexKotlinApp.sharedViewModel.updateRoomArchived(roomId, !isArchived)
        }
        is Resource.Error -> {
            // On failure, shared state stays unchanged and the error message is sent once as a
            // side effect.
            _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
        }
    }
}
