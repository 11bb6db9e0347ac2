/*
 * Closes the outgoing-message submenu with no arguments: it hides the reaction row, then clears
 * the view model's outgoing-submenu flag.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class CloseOutgoingSubmenuAction(
    private val chatMessageList: ChatMessageList,
    private val showReactions: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        writeShowReactions(showReactions, false)
        chatMessageList.viewModel.setOpenOutgoingSubmenu(false)
    }
}
