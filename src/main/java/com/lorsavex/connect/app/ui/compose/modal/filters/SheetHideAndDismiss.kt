/*
 * Dismiss action that launches a coroutine in the supplied scope to hide the sheet, and calls
 * onDismiss only once hide() has returned.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import kotlinx.coroutines.launch

private class SheetHideAndDismiss(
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
