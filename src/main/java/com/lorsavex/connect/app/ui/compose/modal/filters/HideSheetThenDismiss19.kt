@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.ui.compose.modal.filters

import androidx.compose.material3.SheetState

/**
 * Cierra el sheet (espera a que termine hide) y luego llama onDismiss
 */
internal suspend fun hideSheetThenDismiss19(
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // hide() suspends until the sheet is hidden; if cancelled, onDismiss is skipped.
    sheetState.hide()
    onDismiss()
}
