/*
 * Builds the items of a horizontal lazy row that show each file of one chat message as a square
 * preview tile. Each invoke adds one item per file: a box holding the preview image, with a
 * document or play icon drawn over it. Touch handling for each tile goes to ItemPointerInput. That
 * handler receives the message index, the tile's file index and all the MutableState holders
 * passed in here. This class only forwards those states, so the caller and the handler share them.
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage

/**
 * Row content listing the files of a message as square previews, with an icon overlay
 * for documents and videos.
 */
internal class ChatMessageFilesRow(
    private val message : ChatMessage,
    private val messageIndex : Int,
    private val chatMessageList: ChatMessageList,
    private val sharedState: State<SharedState>,
    private val selectedMessageId: MutableState<String>,
    private val isAudioMessage: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val showReactions: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<Offset>,
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyRow: LazyListScope) {
        // A null file list becomes an empty list, so the row gets no items instead of failing.
        val files = message.node.files ?: emptyList()

        // The index is the file's position in the list; with three files the tiles get indices 0,
        // 1 and 2, and only index 2 loses the end padding.
        lazyRow.itemsIndexed(files) { index, file ->
            // The last file in the row gets no trailing space
            val extraPadding = if (index == message.node.files.size - 1) 0.dp else 8.dp
            // A height of 150dp with aspect ratio 1 makes each tile 150 by 150dp. The end padding
            // comes after the size, so a non-last tile's content area is 142dp wide. The pointer
            // input is keyed on Unit, so its handler is not restarted when recomposition happens.
            Box(
                modifier = Modifier
                    .semantics(properties = FilePreviewSemantics)
                    .height(150.dp)
                    .aspectRatio(1f)
                    .padding(start = 0.dp, top = 0.dp, end = extraPadding, bottom = 0.dp)
                    .pointerInput(Unit, ItemPointerInput(messageIndex, chatMessageList, sharedState, selectedMessageId, isAudioMessage, isPoll, showReactions, selectedIndex, componentPosition, index)),
                contentAlignment = Alignment.Center,
            ) {
                // The image is drawn first and fills the box, so any icon below it is drawn on
                // top, centred by the box's alignment.
                AlkImage(
                    url = file.preview,
                    loadingHolder = false,
                    cornerRadius = 40f,
                    modifier = Modifier.fillMaxSize()
                )

                // The document and video checks are separate; a file that passes both would show
                // both 48dp icons stacked in the centre.
                if (file.isDocument()) {
                    Icon(
                        painter = painterResource(R.drawable.document),
                        contentDescription = "",
                        modifier = Modifier.size(size = 48.dp),
                        tint = colorResource(id = R.color.v3_lorsavex_blue)
                    )
                }

                if (file.isVideo()) {
                    Icon(
                        painter = painterResource(R.drawable.play),
                        contentDescription = "",
                        modifier = Modifier.size(size = 48.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
