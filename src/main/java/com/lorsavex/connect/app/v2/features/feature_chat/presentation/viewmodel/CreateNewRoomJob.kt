/*
 * Creates a room with the given user, adds it to the shared view model and opens its message list.
 * Both success and error clear the shared room-loading flag.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.ChatMessageList

internal suspend fun ChatViewModel.createNewRoomJob(userId: String, fragmentManager: FragmentManager?) {
    when (val result = chatUseCases.createNewRoom(userId)) {
        is Resource.Success -> {
            // A null payload means no room is added, and the selected id below is also null, so no
            // navigation happens.
            result.data?.let { LorsavexKotlinApp.sharedViewModel.addRoom(it) }
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(false)
            val selectedRoomId = result.data?.node?.id
            if (!selectedRoomId.isNullOrEmpty()) {
                LorsavexKotlinApp.sharedViewModel.updateSelectedRoom(selectedRoomId)
                val chatMessageListFragment = ChatMessageList.newInstance(selectedRoomId)
                // With a null fragmentManager the room is still selected, but the screen does not
                // change. Otherwise the list replaces main_content, and Back returns to the
                // previous screen.
                fragmentManager?.beginTransaction()?.apply {
                    this.replace(R.id.main_content, chatMessageListFragment, "ChatMessageList")
                    this.addToBackStack(null)
                    this.commit()
                }
            }
        }
        is Resource.Error -> {
            _sideEffectChannel.send(SideEffect.OperationFailure(result.errorMessage))
            LorsavexKotlinApp.sharedViewModel.setIsLoadingRoom(false)
        }
    }
}
