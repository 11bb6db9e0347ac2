/*
 * Draws the R.string.search text in light font weight, coloured white with alpha 0.5f so it
 * appears dimmed rather than full white.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.lorsavex.connect.app.R

internal val AlkToolbarV2SearchPlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search),
        color = Color.White.copy(alpha = 0.5f),
        fontWeight = FontWeight.Light
    )
}
