/*
 * A no-argument callback that runs the sheet's hide in the supplied scope and only afterwards
 * calls onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetHideAgainLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // launch bridges the plain invoke to the suspending hide call.
        scope.launch {
            sheetState.hide()
            // Skipped if the coroutine is cancelled while hide is suspended.
            onDismiss()
        }
    }
}
