/*
 * Draws a text label as a rounded, clickable chip. The chip is clipped and filled with a
 * background colour, and it can carry a 1dp border tied to the stroke flag. The text is padded,
 * ellipsised on overflow and set in the caption style.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.core.utils.`if`
import com.lorsavex.connect.app.ui.legacy.compose.theme.Gray_05

@Composable
fun LorsavexChip(
    text: String,
    stroke: Boolean = false,
    backgroundColor: Color = Gray_05,
    contentColor: Color = MaterialTheme.colors.primaryVariant,
    strokeColor: Color = contentColor,
    onChipClicked: () -> Unit = {}
) {
    // The 9dp corner radius is repeated for clip, background and border, so all three must change
    // together to keep the shape consistent.
    Text(text = text,
        modifier = Modifier
            .clip(shape = RoundedCornerShape(9.dp))
            .background(color = backgroundColor, shape = RoundedCornerShape(9.dp))
            .`if`(stroke) {
                border(1.dp, strokeColor, shape = RoundedCornerShape(9.dp))
            }
            .clickable {
                // With the default empty lambda, the chip still reacts to taps but does nothing.
                onChipClicked()
            }
            .padding(12.dp, 2.dp),
        color = contentColor,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.caption
    )
}
