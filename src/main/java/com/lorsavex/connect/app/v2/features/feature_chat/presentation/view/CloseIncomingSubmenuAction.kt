/*
 * Closes the incoming-message submenu, ignoring the tap offset it receives: it hides the reaction
 * row and clears the view model's incoming-submenu flag.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class CloseIncomingSubmenuAction(
    private val chatMessageList: ChatMessageList,
    private val showReactions: MutableState<Boolean>,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        writeShowReactions(showReactions, false)
        chatMessageList.viewModel.setOpenIncomingSubmenu(false)
    }
}
