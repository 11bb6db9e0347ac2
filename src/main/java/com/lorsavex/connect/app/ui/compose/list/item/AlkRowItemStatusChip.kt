/*
 * Renders a small pill-shaped chip whose background color is picked from a status string and whose
 * label is that status passed through beautifulPrint, shown as one line of white 10sp text.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.theme.openSansFamily
import java.util.Locale

@Composable
fun AlkRowItemStatusChip(status: String) {
    // Matching ignores case by lowercasing with the default locale: "Completed" becomes
    // "completed" and gets the approved color, "in_progress" or "pending" get the warning color,
    // and any other value falls to the error color.
    val color = when (status.lowercase(Locale.getDefault())) {
        "completed" -> R.color.v3_status_approved
        "in_progress", "pending" -> R.color.v3_warning
        else -> R.color.v3_error
    }
    // Clipping before the background keeps the fill inside the 24dp rounded shape, giving the pill
    // look; width wraps the text plus 16dp side padding.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .wrapContentWidth()
            .background(colorResource(id = color))
            .padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        // Long labels stay on one line and end in an ellipsis rather than wrapping.
        Text(
            text = status.beautifulPrint(),
            modifier = Modifier.align(Alignment.Center),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(R.color.v3_white),
                fontSize = 10.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp,
                lineHeight = 15.sp
            )
        )
    }

    @Preview
    @Composable
    fun AlkRowItemStatusChipPreview() {
        AlkRowItemStatusChip(status = "Completed")
    }
}
