/*
 * Draws a white close glyph on a 20%-opacity black circle for an attachment's dismiss badge. It
 * has no click handling of its own, so callers add any action.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

@Composable
fun AttachmentCloseIcon() {

    // A null content description marks the icon as decorative for accessibility services.
    Icon(
        modifier = Modifier
            .clip(CircleShape)
            .background(color = Color.Black.copy(alpha = 0.2f), CircleShape),
        imageVector = Icons.Default.Close,
        contentDescription = null,
        tint = Color.White
    )

}
