/*
 * Wraps sheet closing as a zero-argument callback: it hides the sheet in the given scope, then
 * calls onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetHideLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Coroutine required since hide is a suspend function and invoke is not.
        scope.launch {
            sheetState.hide()
            // Runs after hide returns; if the scope is cancelled mid-hide, this line is never
            // reached.
            onDismiss()
        }
    }
}
