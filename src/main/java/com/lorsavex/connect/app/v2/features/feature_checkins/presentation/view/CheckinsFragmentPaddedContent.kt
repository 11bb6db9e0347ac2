package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

/**
 * Padding goes on the outer Column, outside LorsavexTheme, so the theme wraps only the inner
 * content, which sits inset by the given padding.
 */
@Composable
internal fun CheckinsFragmentPaddedContent(
    paddingValues: PaddingValues,
    checkinsFragment: CheckinsFragment,
    state: State<CheckinsState>,
) {
    Column(modifier = Modifier.padding(paddingValues)) {
        LorsavexTheme { CheckinsListContent(state, checkinsFragment).invoke() }
    }
}
