/*
 * Shows one attachment as a Box: video, audio and image files are drawn by ImageItem, which gets
 * the click, delete, shape and close-icon options. A centred white icon in a translucent black
 * circle is then drawn over it, a play icon for video and a document icon for every other file;
 * audio and image files get no overlay.
 */
package com.lorsavex.connect.app.v2.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.ImageItem

/**
 * onFileClick and onDeleteClick reach only ImageItem, so for a file that is not media they are
 * never passed on.
 */
@Composable
fun AlkAttachmentItem(
    file: File,
    modifier: Modifier = Modifier,
    circular: Boolean = false,
    corners: Float = 0f,
    addCloseIcon: Boolean = false,
    onFileClick: () -> Unit,
    onDeleteClick: () -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        if (file.isVideo || file.isAudio || file.isImage) {
            // ImageItem gets a plain Modifier, so the caller's modifier applies only to the outer
            // Box.
            ImageItem(
                file = file,
                modifier = Modifier,
                circular = circular,
                corners = corners,
                addCloseIcon = addCloseIcon,
                onClick = onFileClick,
                onDeleteClick = onDeleteClick,
            )
        }

        // Drawn after ImageItem, so the Box stacks this icon above the thumbnail.
        if (file.isVideo) {

            // 48dp minus 4dp padding on each side leaves a 40dp circle, and align centres it
            // despite the Box's TopStart default.
            val modifierInit = Modifier
                .size(48.dp)
                .padding(4.dp)
                .align(Alignment.Center)
                .clip(CircleShape)
                .background(
                    color = Color.Black.copy(alpha = 0.2f),
                    CircleShape
                )

            Icon(
                painter = painterResource(id = R.drawable.v3_play),
                contentDescription = "",
                modifier = modifierInit,
                tint = colorResource(id = R.color.v3_white),
            )
        }

        // This is the exact negation of the condition above ImageItem, so each file gets either
        // ImageItem or this document icon, never both.
        if (!file.isVideo && !file.isAudio && !file.isImage) {

            val modifierInit = Modifier
                .size(48.dp)
                .padding(4.dp)
                .align(Alignment.Center)
                .clip(CircleShape)
                .background(
                    color = Color.Black.copy(alpha = 0.2f),
                    CircleShape
                )

            Icon(
                painter = painterResource(id = R.drawable.v3_document),
                contentDescription = "",
                modifier = modifierInit,
                tint = colorResource(id = R.color.v3_white),
            )
        }
    }
}
