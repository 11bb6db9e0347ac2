/*
 * Two stateless pieces of a user card: a blue-on-light-blue pill for short labels, and a line that
 * pairs a grey semibold label with its value.
 */
package com.lorsavex.connect.app.ui.compose.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R

/** A small rounded label under a user card's title (a role, a status). */
@Composable
fun AlkChip(text: String) {
    // The background comes before the padding, so the rounded tinted shape covers the padding
    // around the text as well.
    Text(
        text = text,
        fontSize = 12.sp,
        color = colorResource(id = R.color.v3_lorsavex_blue),
        modifier = Modifier
            .background(colorResource(id = R.color.v3_blue_01), RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
}

/** One "label: value" line of a user card. */
@Composable
fun AlkKvLine(pair: Pair<String, String?>) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        // ": " is added here, so pair.first should not carry its own colon.
        Text(text = "${pair.first}: ", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = colorResource(id = R.color.v3_grey_10))
        // A null value shows "-", so the line keeps its shape. An empty string shows nothing after
        // the colon.
        Text(text = pair.second ?: "-", fontSize = 14.sp, color = colorResource(id = R.color.v3_black))
    }
}
