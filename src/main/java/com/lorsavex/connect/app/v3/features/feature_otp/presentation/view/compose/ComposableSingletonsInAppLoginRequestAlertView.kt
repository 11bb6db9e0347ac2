package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Composable lambdas that capture nothing, kept as single shared instances.
 */
internal object ComposableSingletonsInAppLoginRequestAlertView {
    /**
     * Takes padding from its caller and forwards it unchanged to the alert layout.
     */
    val previewContent: @Composable (PaddingValues) -> Unit = { padding ->
        InAppLoginRequestAlertPreviewContent(padding)
    }
}
