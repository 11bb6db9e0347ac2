/*
 * Fills a horizontal lazy list with one square tile for each file attached to a chat message. Each
 * tile shows the file's preview, with a document or play icon on top when the file is a document
 * or a video. The class is itself a LazyListScope lambda, so an instance is passed to a lazy row
 * as its content, and invoke runs when that row builds its items. Every tile passes the same
 * shared state into detectChatMessageTaps and adds only its own position in the row, so gestures
 * on any file act on the whole message.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage

/**
 * Holds the message, its index in chatMessageList and the mutable UI state that the gesture
 * handlers write; this class reads none of that state and only passes it on.
 */
internal class ChatMessageFilesRow(
    private val message: ChatMessage,
    private val index: Int,
    private val chatMessageList: ChatMessageList,
    private val sharedState: State<SharedState>,
    private val selectedMessageId: MutableState<String>,
    private val isAudioMessage: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val showReactions: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<Offset>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // A message with no files yields an empty list, so the row emits no tiles.
        val itemList = message.node.files ?: emptyList()
        // indexRow is the file's position within this message, separate from index, which is the
        // message's position in the chat list; with three files, rows 0 and 1 get an 8dp end
        // padding and row 2 gets none, and because the padding sits inside the 150dp square, a
        // non-last preview is drawn 142dp wide.
        lazyRow.itemsIndexed(itemList) { indexRow, file ->
            Box(
                modifier = Modifier
                    .semantics { contentDescription = "play" }
                    .height(150.dp)
                    .aspectRatio(1F)
                    .padding(end = if (indexRow == message.node.files.size - 1) 0.dp else 8.dp)
                    .pointerInput(Unit) {
                        // Long press and tap are both resolved by the shared gesture handler, and
                        // indexRow is the only value that tells the carousel which file was
                        // tapped.
                        detectChatMessageTaps(
                            index,
                            chatMessageList,
                            sharedState,
                            selectedMessageId,
                            isAudioMessage,
                            isPoll,
                            showReactions,
                            selectedIndex,
                            componentPosition,
                            indexRow
                        )
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The preview fills the tile beneath any icon; a missing preview is passed as an
                // empty string rather than leaving the image out.
                AlkImage(
                    file.preview ?: "",
                    null,
                    null,
                    false,
                    40F,
                    Modifier.fillMaxSize()
                )
                // The Box alignment centres the icon over the preview.
                if (file.isDocument) {
                    Icon(
                        painter = painterResource(id = R.drawable.document),
                        contentDescription = "", modifier = Modifier
                            .size(48.dp), tint = colorResource(id = R.color.v3_lorsavex_blue)
                    )
                }
                // This check does not depend on isDocument, so a file flagged as both gets both
                // icons, and the play icon is drawn last and sits on top.
                if (file.isVideo) {
                    Icon(
                        painter = painterResource(id = R.drawable.play),
                        contentDescription = "", modifier = Modifier
                            .size(48.dp), tint = Color.White
                    )
                }
            }
        }
    }
}
