/*
 * Tap handler for a message's attachments. When the message at index has files, it closes the
 * reactions and both submenus, then pushes a carousel fragment over the main content that shows
 * those files starting at indexRow.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel

class OpenCarouselOnTap(
    private val index: Int,
    private val list: ChatMessageList,
    private val indexRow: Int,
    private val sharedState: State<SharedState>,
    private val showReactions: MutableState<Boolean>,
) : (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        val files = sharedState.value.messages[index].node.files
        if (!files.isNullOrEmpty()) {
            // Open carousel
            showReactions.value = false
            list.viewModel.setOpenOutgoingSubmenu(false)
            list.viewModel.setOpenIncomingSubmenu(false)

            val carousel = AlkCarrousel.newInstance(sharedState.value.messages[index].node.files, indexRow)

            // The transaction runs only when fragmentManager is non-null, and addToBackStack lets
            // back navigation remove the carousel and return to the chat.
            list.fragmentManager?.beginTransaction()?.apply {
                add(
                    R.id.main_content,
                    carousel,
                    "AlkCarrousel"
                )
                addToBackStack(null)
                commit()
            }
        }

    }
}
