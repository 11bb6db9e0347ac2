/*
 * Suspends while the bottom sheet state in the checkins state shows the sheet. When no sheet state
 * is set, it does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showBottomSheet(checkinsStates: State<CheckinsState>) {
    checkinsStates.value.bottomSheetState?.show()
}
