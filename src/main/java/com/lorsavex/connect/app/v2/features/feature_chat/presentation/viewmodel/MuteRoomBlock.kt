/*
 * Mutes a room through the chat use cases. On success it records the returned mute data in the
 * app-wide shared view model; on error it reports the message as a side effect.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.graphql.type.MuteForEnum

internal suspend fun ChatViewModel.muteRoomBlock(room: String, muteForEnum: MuteForEnum) {
    val result = chatUseCases.muteRoom(room, muteForEnum)
    when (result) {
        is Resource.Success -> result.data?.let {
            // Skipped when the success carries null data.
            LorsavexKotlinApp.sharedViewModel.setRoomMute(room, it)
        }
        is Resource.Error -> _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
        else -> Unit
    }
}
