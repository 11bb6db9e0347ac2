/*
 * Callback that hides a Material 3 sheet; the file-level opt-in is needed because SheetState is
 * experimental API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        // hide() suspends, so it runs in a launched coroutine and invoke returns before the sheet
        // has finished hiding.
        scope.launch { sheetState.hide() }
    }
}
