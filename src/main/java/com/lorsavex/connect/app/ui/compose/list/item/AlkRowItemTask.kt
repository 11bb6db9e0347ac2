/*
 * Draws a full-width task row that can be tapped: a status icon, then the task text in semibold
 * grey. The checked flag picks the icon, and the readOnly flag both blocks taps and dims the icon.
 * The row holds no state, so the icon only changes when the caller passes a new checked value
 * after handling onTaskSelected.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkRowItemTask(
    text: String = "",
    checked: Boolean = false,
    readOnly: Boolean = false,
    onTaskSelected: (() -> (Unit))? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The clickable modifier is attached even when the row is read-only, so this guard
                // is what drops the tap. A null callback is ignored too.
                if (!readOnly) {
                    onTaskSelected?.invoke()
                }
            }
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Checked selects both the drawable and the tint: tick_circle in v3_blue_04, or record in
        // v3_neutral_05. The graphicsLayer alpha of 0.3 fades only the icon, and the text keeps
        // full opacity.
        Icon(
            painter = painterResource(id = if (checked) R.drawable.tick_circle else R.drawable.record),
            contentDescription = "status",
            modifier = Modifier
                .size(20.dp)
                .graphicsLayer(
                    alpha = if (readOnly) .3f else 1f
                ),
            tint = colorResource(id = if (checked) R.color.v3_blue_04 else R.color.v3_neutral_05)
        )
        Spacer(modifier = Modifier.width(8.dp))

        // Weight 600 makes the task text heavier than the weight-400 title in the status row.
        Text(
            text = text,
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            letterSpacing = -0.24.sp,
        )
    }
}
