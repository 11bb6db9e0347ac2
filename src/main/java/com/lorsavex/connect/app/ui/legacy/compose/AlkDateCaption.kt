/*
 * Shows a small grey caption for a date string the caller has already formatted; the preview
 * passes a fixed sample.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkDateCaption(text: String?) {
    // A null text is shown as an empty string rather than skipping the Text, and FontWeight(400)
    // is the normal weight.
    Text(
        text = text ?: "",
        color = colorResource(R.color.alk_grey),
        fontSize = 11.sp,
        fontWeight = FontWeight(400),
        fontFamily = openSansFamily,
        lineHeight = 11.5.sp,
    )
}

@Preview
@Composable
fun PreviewAlkDateCaption() {
    // The preview is wrapped in LorsavexTheme so it renders with the app's styling.
    LorsavexTheme {
        AlkDateCaption(
            text = "Fri, Aug 23"
        )
    }
}
