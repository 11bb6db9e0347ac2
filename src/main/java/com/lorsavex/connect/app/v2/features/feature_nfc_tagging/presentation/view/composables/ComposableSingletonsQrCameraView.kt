/*
 * Keeps one shared composable lambda that draws the QR input hint.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsQrCameraView {
    /**
     * The hint fills all the space it is given, and camera permission is passed as granted.
     */
    val qrInputHint: @Composable () -> Unit =
        {
            QrInputHint(modifier = Modifier.fillMaxSize(), isCameraPermissionGranted = true)
        }
}
