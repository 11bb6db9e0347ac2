/*
 * Turns sheet dismissal into a plain non-suspending callback: each call launches a coroutine in
 * the given scope that runs hideSheetThenDismiss23.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lanza en el scope:
 * 1) hide() del estado
 * 2) llamar onDismiss()
 */
private class DismissSheetLauncher23(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A coroutine is needed because hide suspends; invoke returns at once, and cancelling the
        // scope mid-hide skips onDismiss.
        scope.launch {
            hideSheetThenDismiss23(sheetState, onDismiss)
        }
    }
}
