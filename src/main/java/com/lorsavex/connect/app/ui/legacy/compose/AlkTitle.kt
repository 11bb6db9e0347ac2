/*
 * Renders a bold section heading in a top-aligned, start-aligned column, with an optional subtitle
 * placed 8dp below it, plus a preview showing both.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Section title with an optional subtitle shown below it.
 */
@Composable
fun AlkTitle(
    title: String?,
    subtitle: String? = null,
    modifier: Modifier? = null
) {
    // A null modifier falls back to the empty Modifier, so callers may pass null instead of
    // omitting the argument.
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title becomes an empty string, so the heading Text is still composed.
        Text(
            text = title ?: "",
            color = Color(0xFF1B1D1F),
            fontSize = 16.sp,
            fontWeight = FontWeight(700),
            fontFamily = openSansFamily,
            lineHeight = 22.sp
        )

        // The spacer and subtitle are skipped only when subtitle is null; an empty string still
        // adds both.
        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            AlkSubtitle(subtitle)
        }
    }
}

@Preview
@Composable
fun PreviewAlkTitle() {
    LorsavexTheme {
        // The preview passes both title and subtitle so the spacer branch is shown.
        AlkTitle(
            title = "Product Details",
            subtitle = "Section description subtitle",
            modifier = Modifier
        )
    }
}
