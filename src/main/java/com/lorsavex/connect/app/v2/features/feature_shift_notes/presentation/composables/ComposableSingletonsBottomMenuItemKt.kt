/*
 * Holds one stored composable that draws a BottomMenuItem with the filled delete icon, the red
 * theme color and the fixed literal label Delete.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.ui.legacy.compose.theme.red

internal object ComposableSingletonsBottomMenuItemKt {
    @Suppress("ktlint:standard:function-naming")
    val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // The item fills the parent's width, so the whole row is its area rather than just the
            // icon and text.
            BottomMenuItem(
                text = "Delete",
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Filled.Delete,
                color = red,
            )
        }
}
