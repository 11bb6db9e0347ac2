/*
 * Suspending wrapper that hides a modal bottom sheet; it must run in a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
