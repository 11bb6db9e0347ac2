/*
 * Draws a filled, pill-shaped label whose background and border share one color from the caller,
 * with white text.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Custom chip component
@Composable
fun CustomChip(text: String, color: Color, modifier: Modifier = Modifier) {
    // CircleShape fully rounds the short sides to give pill ends, and zero elevation keeps the
    // chip flat.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = color,
        contentColor = Color.White,
        border = BorderStroke(1.dp, color),
        elevation = 0.dp
    ) {
        // The two paddings stack to 13dp horizontally and 3dp vertically, and text beyond two
        // lines ends in an ellipsis.
        Text(
            modifier = Modifier
                .padding(3.dp)
                .padding(horizontal = 10.dp, vertical = 0.dp),
            text = text,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
