/*
 * Suspend block that hides a bottom sheet, then clears the sheet's shared visibility flag.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class HideSheetAndCloseBlock(
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the sheet is hidden; if the coroutine is cancelled meanwhile, the next
        // line never runs and the flag stays true.
        sheetState.hide()
        showBottomSheet.value = false
    }
}
