package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

internal class CheckinsEditThemedContent(private val fragment: CheckinsEditFragment) {
    @Composable
    operator fun invoke() {
        // Top bar is composed inside LorsavexTheme so it picks up the app theme.
        LorsavexTheme {
            CheckinsEditTopBarContent(fragment)()
        }
    }
}
