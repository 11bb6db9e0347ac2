/*
 * Draws a short text on a small grey rounded background.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R

/** A short tag shown in a list row (a room, a code). */
@Composable
fun AlkTagText(text: String) {
    // The background comes before the padding, so the grey box takes in the padding. Its 4 dp
    // corners are tighter than the 12 dp of the user-card chip.
    Text(
        text = text,
        fontSize = 12.sp,
        color = colorResource(id = R.color.v3_grey_10),
        modifier = Modifier
            .background(colorResource(id = R.color.v3_grey_02), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
