/*
 * Extension that collapses the bottom sheet held by this scaffold state; it suspends while
 * collapsing.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.material.BottomSheetScaffoldState

private suspend fun BottomSheetScaffoldState.collapseBottomSheet() {
    bottomSheetState.collapse()
}
