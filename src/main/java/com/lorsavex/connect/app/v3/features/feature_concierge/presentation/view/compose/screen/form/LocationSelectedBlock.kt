/*
 * Suspend block run after a location is picked: it hides the bottom sheet, then clears the shared
 * flag that shows it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class LocationSelectedBlock(
    private val sheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is cleared only after hide returns normally.
        sheetState.hide()
        showBottomSheet.value = false
    }
}
