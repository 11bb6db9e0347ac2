/*
 * Draws a close icon button in the top-start corner of an enclosing box, inside an
 * animated-visibility block. Tapping it runs CloseAction, which finishes the activity behind
 * checkins.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CloseButtonContent(
    private val boxScope: BoxScope,
    private val checkins: Checkins,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        IconButton(
            onClick = CloseAction(checkins),
            modifier = with(boxScope) {
                Modifier.align(Alignment.TopStart).padding(5.dp)
            },
            content = { closeIcon() }
        )
    }
}

/** The close glyph of [CloseButtonContent]. */
@Composable
private fun closeIcon() {
    // The "Close" description is the label accessibility services read for the icon.
    Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
}
