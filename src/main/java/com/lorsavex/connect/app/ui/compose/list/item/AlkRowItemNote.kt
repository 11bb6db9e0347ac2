/*
 * Draws a full-width rounded card with a thin neutral border and stacks a caller-supplied list of
 * composables vertically inside it; a null color falls back to white.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

@Composable
fun AlkRowItemNote(
    subitemsList: List<@Composable () -> Unit>? = null,
    color: Color? = Color.White
) {
    // Modifier order matters: the 6dp top padding stays outside the card, clip and border share
    // one 16dp shape, and the last 16dp padding insets the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.v3_neutral_02),
                shape = RoundedCornerShape(16.dp)
            )
            .background(color ?: Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier) {
            // A null or empty list leaves the card with no content.
            subitemsList?.forEach { it() }
        }
    }
}
