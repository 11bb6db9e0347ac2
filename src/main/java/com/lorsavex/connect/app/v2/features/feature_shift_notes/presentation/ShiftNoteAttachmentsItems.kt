/*
 * Fills a lazy list with one square tile per attachment of a shift note. Each invocation reads the
 * note's attachment list once, and every item indexes into that snapshot. Images, videos and audio
 * render as a rounded picture loaded from the file URL, and any other file shows a text label.
 * Videos also get a play icon on top, and tapping a tile opens a carousel at that tile's index.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ShiftNoteAttachmentsItems(
    private val shiftNote: ShiftNote,
    private val fragmentManager: FragmentManager
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null attachment list becomes empty, so the item count is zero and no tiles are added.
        val attachments = shiftNote.attachments.orEmpty()
        // Keys are null, so items are identified by position. The content-type lambda reads the
        // entry but yields null for every index, so all tiles share one type.
        lazyListScope.items(attachments.size, null, { index -> attachments[index]; null }) { index ->
            val file = attachments[index]
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .semantics(properties = ImageContentDescription, mergeDescendants = false)
                    .height(150.dp)
                    .aspectRatio(1f)
                    .padding(end = if (index == attachments.size - 1) 0.dp else 8.dp)
                    .clickable(
                        onClick = ReplaceWithCarrouselAction(
                            shiftNote,
                            index,
                            fragmentManager
                        )
                    )
            ) {
                when {
                    // Video and audio files also go through AlkImage with their URL. Only a file
                    // matching none of the three flags falls through to the text label.
                    file.isVideo || file.isAudio || file.isImage -> {
                        AlkImage(
                            url = file.url,
                            circular = false,
                            roundedCorners = 40f,
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    else -> {
                        Text("DOCUMENT")
                    }
                }

                // This is drawn after the picture inside the center-aligned Box, so the 48dp white
                // play icon sits centered over the video tile.
                if (file.isVideo) {
                    Icon(
                        painter = painterResource(id = R.drawable.v3_play),
                        contentDescription = "",
                        modifier = Modifier.size(48.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
