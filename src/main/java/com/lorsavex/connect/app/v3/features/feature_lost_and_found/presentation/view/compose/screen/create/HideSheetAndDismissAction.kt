/*
 * Callback that first hides the sheet and then clears the flag that shows it, with both steps run
 * in order in one launched coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideSheetAndDismissAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            // Set only after hide() returns; if the scope is cancelled during hide, this line is
            // skipped and the flag stays true.
            showBottomSheet.value = false
        }
    }
}
