/*
 * Returns at once when invoked, while the hiding happens later in a coroutine of the given scope;
 * onDismiss follows only after sheetState.hide() has returned.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DismissSheetAction3(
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
