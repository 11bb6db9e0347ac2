package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * UI component that renders a standard Lorsavex's group header row for lists.
 * ## Visual behavior
 * - Vertical space above (16dp) to separate from the previous block.
 * - Full-width container with white background.
 * - Text styled with a custom `TextStyle` (18.sp, font weight 600),
 *   aligned to left by default.
 * - Internal paddings: start/end 16dp, top 8dp, bottom 8dp.
 *
 * ## Parameters
 * @param groupName Group title to display.
 *
 * ## Notes
 * - Uses `colorResource(R.color.v3_grey_10)` for the text color.
 * - Uses `openSansFamily` and defined line height (22.sp).
 *
 * ## Usage example
 * ```
 * AlkRowHederItem(groupName = "Exercises library")
 * ```
 *
 * @see TextStyle
 */
@Composable
fun AlkRowHederItem(groupName: String) {
    // The white background covers the whole column, including the top spacer, so the 16dp gap
    // above the text is white rather than list-colored.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(Color(0xFFFFFFFF))
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // With one line of text at font scale 1.0, the row is 16 + 8 + 22 + 8 = 54dp tall. The
        // text fills the width, so a long groupName wraps, and each extra line adds 22sp.
        Text(
            text = groupName,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            style = TextStyle(
                fontSize = 18.sp,
                lineHeight = 22.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                color = colorResource(id = R.color.v3_grey_10)
            )
        )
    }
}
