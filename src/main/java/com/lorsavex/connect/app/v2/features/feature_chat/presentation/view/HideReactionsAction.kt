/*
 * Closes the reactions popup by clearing the local flag and telling the view model the
 * incoming-message submenu is closed.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class HideReactionsAction(
    private val chatMessageList: ChatMessageList,
    private val showReactions: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showReactions.value = false
        // Both steps run on each call, so the local popup and the view model's submenu flag are
        // reset together.
        chatMessageList.viewModel.setOpenIncomingSubmenu(false)
    }
}
