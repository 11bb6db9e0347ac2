/*
 * Zero-argument callback that hides the sheet from a coroutine in the given scope; onDismiss comes
 * after hide(), so it runs once the sheet is hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import kotlinx.coroutines.launch

private class SheetHideAndDismissAlt(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val sheetState: androidx.compose.material3.SheetState,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }
}
