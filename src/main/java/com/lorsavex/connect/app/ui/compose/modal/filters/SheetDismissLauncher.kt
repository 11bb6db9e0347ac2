/*
 * A no-argument callback that closes a modal sheet inside the given coroutine scope before
 * reporting dismissal.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hides the sheet, then dismisses. */
internal class SheetDismissLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A launch is needed because hide suspends while invoke itself cannot.
        scope.launch {
            sheetState.hide()
            // Reached only after hide finishes; if the scope is cancelled first, onDismiss never
            // runs.
            onDismiss()
        }
    }
}
