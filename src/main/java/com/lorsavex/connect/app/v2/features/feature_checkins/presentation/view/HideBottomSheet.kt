/*
 * Suspends while the current state's bottom sheet hides, and does nothing when no sheet state is
 * set.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideBottomSheet(checkinsState: State<CheckinsState>) {
    checkinsState.value.bottomSheetState?.hide()
}
