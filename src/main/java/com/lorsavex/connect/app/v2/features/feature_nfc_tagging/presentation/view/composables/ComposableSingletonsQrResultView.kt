/*
 * Keeps one shared composable lambda that shows the QR result view with fixed sample data.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsQrResultView {
    /**
     * The tag id, status text and shouldReset are hard-coded, and tapping scan again does nothing.
     */
    val sampleQrResultView: @Composable () -> Unit =
        {
            QrResultView(
                modifier = Modifier.fillMaxSize(),
                shouldReset = true,
                tagId = "tag_id",
                resultStatus = "checklist item Floor",
                onScanAgainClick = {},
            )
        }
}
