package com.lorsavex.connect.app.v2.features.feature_personal_details

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace

/**
 * Composable lambda that captures no variables, so a single instance is kept and reused.
 */
internal val filterEmptySpaceContent: @Composable () -> Unit = {
    FilterEmptySpace()
}
