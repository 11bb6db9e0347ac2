/*
 * Draws one grey 14 sp subtitle line in the Open Sans family, with a preview that renders it under
 * the app theme.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkSubtitle(text: String?) {
    // A null text is shown as an empty string, so callers can pass nullable data straight through.
    Text(
        text = text ?: "",
        color = Color(0xFF7D7D7D),
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = openSansFamily,
        lineHeight = 19.sp
    )
}

/**
 * Wrapped in LorsavexTheme so the preview renders under the app theme.
 */
@Preview
@Composable
fun PreviewAlkSubtitle() {
    LorsavexTheme {
        AlkSubtitle(text = "Subtitle")
    }
}
