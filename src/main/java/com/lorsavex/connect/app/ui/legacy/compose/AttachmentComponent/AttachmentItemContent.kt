/*
 * Renders one attachment cell of a lazy row as a 150dp square. Media files show a thumbnail and
 * other files a plain label, each with a delete button in the top-end corner and a play overlay
 * for videos. Each cell builds its own OpenAttachmentAction for taps and DeleteAttachmentAction
 * for deletes. Both use the shared attachmentListState, view model and callbacks passed into the
 * class.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage

internal class AttachmentItemContent(
    private val items: List<Any>,
    private val attachmentListState: State<AttachmentState>,
    private val isEditable: Boolean,
    private val fragmentManager: FragmentManager,
    private val context: Context?,
    private val viewModel: AttachmentV3ViewModel,
    private val onDeleteFile: (List<File>) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be a File, or this cast throws ClassCastException.
        val file = items[index] as File
        val spacing = Dp(8.0f)
        // The last item gets no trailing gap
        val padding = if (index == attachmentListState.value.attachments.size - 1) Dp(0.0f) else spacing
        // Modifiers apply outside-in: the square is sized first, then the end gap is taken from
        // inside it, so the clickable area excludes the gap. With three attachments, indexes 0 and
        // 1 get 8dp and index 2 gets 0dp. The last-item test counts attachmentListState, not
        // items, so both lists must hold the same entries for the right cell to lose its gap.
        val modifierPadding = Modifier.semantics(
            properties = ImageDescriptionSemantics
        ).height(Dp(150.0f)).aspectRatio(1.0f).padding(end = padding).clickable(
            onClick = OpenAttachmentAction(
                attachment = file,
                isEditable = isEditable,
                index = index,
                fragmentManager = fragmentManager,
                context = context,
                attachmentListState = attachmentListState
            )
        )

        // Box draws children in order, so the delete button and play icon drawn later sit on top
        // of the thumbnail or label.
        Box(modifier = modifierPadding, contentAlignment = Alignment.Center) {
            if (file.isVideo || file.isAudio || file.isImage) {
                // Uploaded files (status LORSAVEX) load from their remote url. Others load from
                // their local uri.
                AlkImage(circular = false, 
                    url = (if (file.status == File.Status.LORSAVEX) file.url else file.uri.toString()) ?: "",
                    roundedCorners = 40.0f,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                Text(text = "DOCUMENT")
            }

            // Drawn for every item. The action deletes by id through the view model, then reports
            // the remaining files.
            IconButton(
                onClick = DeleteAttachmentAction(
                    viewModel = viewModel,
                    attachment = file,
                    onDeleteFile = onDeleteFile
                ),
                modifier = Modifier.align(Alignment.TopEnd).semantics(
                    properties = DeleteDescriptionSemantics
                )
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }

            // Centred by the Box alignment over the thumbnail. Audio and images get no overlay.
            if (file.isVideo) {
                Icon(
                    painter = painterResource(R.drawable.v3_play),
                    contentDescription = "",
                    modifier = Modifier.size(Dp(48.0f)),
                    tint = Color.White
                )
            }
        }
    }
}
