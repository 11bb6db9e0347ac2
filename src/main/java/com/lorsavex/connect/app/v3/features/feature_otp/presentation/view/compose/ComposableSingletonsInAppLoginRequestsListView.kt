package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas that capture nothing, kept as single shared instances.
 */
internal object ComposableSingletonsInAppLoginRequestsListView {
    val emptyView: @Composable () -> Unit = {
        InAppLoginRequestsEmptyView()
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight to AnimatedVisibility. The
     * scope itself goes unused.
     */
    val errorToast: @Composable AnimatedVisibilityScope.() -> Unit = {
        InAppLoginRequestsErrorToast()
    }
}
