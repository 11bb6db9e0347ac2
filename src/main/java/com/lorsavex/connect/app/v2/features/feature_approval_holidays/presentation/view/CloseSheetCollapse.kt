/*
 * Suspends until the given scaffold's bottom sheet has animated to its collapsed position, so it
 * can only be called from a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
suspend fun collapseSheet(modalBottomSheetState: BottomSheetScaffoldState) {
    with(modalBottomSheetState) {
        bottomSheetState.collapse()
    }
}
