/*
 * Renders the screen's toolbar inside LorsavexTheme so it takes the app's theme values.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

@Composable
internal fun ThemedContent(fragment: AddRequestFragment){
    LorsavexTheme {
        ToolbarContent(fragment = fragment)
    }
}
