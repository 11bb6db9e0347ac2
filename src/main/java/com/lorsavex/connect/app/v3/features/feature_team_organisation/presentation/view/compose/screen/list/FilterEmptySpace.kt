/*
 * Shows the filter image with the generic empty-state text, passing no modifier, unlike the padded
 * team-org list variant.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView

@Composable
fun FilterEmptySpace() {
    AlkEmptyView(
        image = R.drawable.empty_filter,
        text = R.string.generic_empty_state
    )
}
