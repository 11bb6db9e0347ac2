/*
 * Renders body copy either as HTML through HtmlText or as Material Text in a fixed grey, 14sp Open
 * Sans regular weight with 19sp line height and ellipsis on overflow. Each nullable parameter
 * falls back to a default, so callers may pass null for any of them.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.ireward.htmlcompose.HtmlText

@Composable
fun AlkBodyText(
    text: String?,
    maxLines: Int? = 999,
    textCentered: Boolean? = false,
    modifier: Modifier? = Modifier,
    isHTML: Boolean? = false
) {
    // Only an explicit true picks the HTML branch; a false or null isHTML renders plain text.
    when {
        // With isHTML true, only the modifier is passed, so colour, size,
        // maxLines and alignment do not apply.
        isHTML == true -> HtmlText(
            text = text ?: "",
            modifier = modifier ?: Modifier
        )
        else -> Text(
            text = text ?: "",
            modifier = modifier ?: Modifier,
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(400),
            lineHeight = 19.sp,
            maxLines = maxLines ?: 999,
            overflow = TextOverflow.Ellipsis,
            textAlign = when (textCentered != null && textCentered) {
                // Centring needs textCentered to be exactly true, so both null and false give
                // start alignment.
                true -> TextAlign.Center
                else -> TextAlign.Start
            }
        )
    }
}

@Preview
@Composable
fun PreviewAlkBodyText() {
    // With the defaults the long placeholder shows as plain, start-aligned text, cut with an
    // ellipsis only past 999 lines.
    LorsavexTheme { AlkBodyText(stringResource(id = R.string.ph_long_body_description)) }
}
