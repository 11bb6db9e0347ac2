/*
 * Closes the sheet asynchronously within the supplied scope and then signals dismissal, as a plain
 * no-argument function.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SheetHideExtraLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The coroutine is needed because hide suspends until the sheet has closed.
        scope.launch {
            sheetState.hide()
            // Waits for hide to complete, so cancellation during hiding means no dismissal
            // callback.
            onDismiss()
        }
    }
}
