/*
 * Shows a list of files as tappable image thumbnails laid out by how many there are, and opens a
 * full-screen viewer dialog at the tapped one. One file fills the width, two share a row, and
 * three or more go into a horizontally scrolling row of fixed-size tiles. Two remembered state
 * values link the thumbnails to the dialog: a tap stores the index and raises the flag, and the
 * dialog passes that index to the viewer as its starting page. Closing the viewer or dismissing
 * the dialog lowers the flag again.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.ImageItem
import com.lorsavex.connect.app.v2.features.view.AlkPhotoViewer

@Composable
fun AlkPhotoPagerViewer(
    files: List<File>
) {
    // Held with remember so the open or closed state survives recomposition; the dialog starts
    // closed.
    var showAttachmentDialog by remember { mutableStateOf(false) }
    // Not reset on close, so it keeps the last tapped index until another tap overwrites it.
    var selectedAttachmentPosition by remember { mutableStateOf(0) }

    // An empty list draws no thumbnails, so there is nothing to tap and the flag cannot be raised
    // from here.
    if (files.isNotEmpty()) {
        when (files.size) {
            1 -> {
                // The size is exactly 1 in this branch, so the first element is always present and
                // the tap always opens page 0.
                files.firstOrNull()?.let { file ->
                    ImageItem(
                        file = file,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(170.dp),
                        onClick = {
                            selectedAttachmentPosition = 0
                            showAttachmentDialog = true
                        }
                    )
                }
            }

            // Each tile gets weight 1f, so the two split the row width equally at the same 170dp
            // height.
            2 -> {
                Row(
                    modifier            = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment   = Alignment.Top
                ) {
                    // The loop index becomes the viewer's start page, so tapping the second tile
                    // opens page 1.
                    files.forEachIndexed { index, file ->
                        ImageItem(
                            file = file,
                            modifier = Modifier
                                .weight(1f)
                                .height(170.dp),
                            onClick = {
                                selectedAttachmentPosition = index
                                showAttachmentDialog = true
                            },
                            onDeleteClick = {}
                        )
                    }
                }
            }

            else -> {
                // More than 2: active carousel with horizontal scroll
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Only the visible tiles are composed, each at a fixed 120dp width so the row
                    // scrolls sideways.
                    items(files.size) { index ->
                        val file = files.getOrNull(index)
                        if (file != null) {
                            ImageItem(
                                file = file,
                                modifier = Modifier
                                    .height(170.dp)
                                    .width(120.dp),
                                onClick = {
                                    selectedAttachmentPosition = index
                                    showAttachmentDialog = true
                                },
                                onDeleteClick = {}
                            )
                        }
                    }
                }
            }
        }
    }

    // The dialog exists in composition only while the flag is true.
    if (showAttachmentDialog) {
        // Turning off the platform default width lets the viewer span the whole screen width.
        Dialog(
            onDismissRequest = { showAttachmentDialog = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The viewer gets the full list, not just the tapped file, so it can page through
                // every file starting at the stored index.
                AlkPhotoViewer(
                    files = files,
                    initialPage = selectedAttachmentPosition,
                    onClose = { showAttachmentDialog = false }
                )
            }
        }
    }

}
