/*
 * Opens the bottom sheet and suspends until show() returns, so callers need a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showApprovalHolidaysSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}
