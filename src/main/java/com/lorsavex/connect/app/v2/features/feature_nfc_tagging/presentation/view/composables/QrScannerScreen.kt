/*
 * Shows one of three full-size views picked from the link state: a failure result, the live QR
 * scanner, or a success result. Scanned codes go out through onCodeObtained, and the view changes
 * only when the caller passes in a new state.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcLinkState

@Composable
fun QrScannerScreen(
    itemName: String,
    state: NfcLinkState,
    onCodeObtained: (String) -> Unit,
    onRetry: () -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // Error is checked first, so an error wins even if succeed is also true.
            when {
                state.error != null -> {
                    // Dismissing the failure view calls onRetry.
                    QrResultView(
                        modifier = Modifier.fillMaxSize(),
                        success = false,
                        onDismissClicked = { onRetry() }
                    )
                }

                // Shown while there is no error and no success, and each scanned code is passed on
                // unchanged.
                !state.succeed -> QrScannerView(
                    modifier = Modifier.fillMaxSize(),
                    onSuccess = { code -> onCodeObtained(code) }
                )

                else -> {
                    // Shows state.scannedCode as the tag id next to itemName, and dismissing
                    // closes the screen.
                    QrResultView(
                        modifier = Modifier.fillMaxSize(),
                        success = true,
                        tagId = state.scannedCode,
                        itemName = itemName,
                        onDismissClicked = { onCloseClicked() }
                    )
                }
            }
        }
    }
}
