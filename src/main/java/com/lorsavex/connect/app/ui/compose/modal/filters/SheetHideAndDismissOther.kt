/*
 * Starts hiding the sheet in the supplied coroutine scope and returns at once; the launched
 * coroutine calls onDismiss after hide() completes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import kotlinx.coroutines.launch

private class SheetHideAndDismissOther(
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
