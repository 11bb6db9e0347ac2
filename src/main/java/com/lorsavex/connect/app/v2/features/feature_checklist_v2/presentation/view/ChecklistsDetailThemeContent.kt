package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

@androidx.compose.runtime.Composable
internal fun ChecklistsDetailThemeContent(fragment: ChecklistsDetailFragment) {
    // The toolbar is drawn inside LorsavexTheme so it takes the app's theme.
    LorsavexTheme {
        ChecklistsDetailToolbarContent(fragment)
    }
}
