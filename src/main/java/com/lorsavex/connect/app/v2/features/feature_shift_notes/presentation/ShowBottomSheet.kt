/*
 * Suspends until the modal bottom sheet finishes opening, so it must be called from a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun showBottomSheet(bottomSheetState: ModalBottomSheetState) {
    bottomSheetState.show()
}
