/*
 * Launches a coroutine in the supplied scope that hides the sheet and then calls onDismiss, so the
 * caller hears of the dismissal only after the sheet is hidden.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DismissSheetAction2(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            onDismiss()
        }
    }
}
