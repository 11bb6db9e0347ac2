package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.toolbar

import androidx.compose.runtime.Composable

/**
 * The back arrow of the concierge default toolbar: the icon its composable singleton holds.
 */
@Composable
internal fun TopBarBackIcon() {
    ComposableSingletons_ConciergeDefaultToolbarKt.backIcon()
}
