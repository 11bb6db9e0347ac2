/*
 * Hides the bottom sheet stored in the current checkins state, suspending until hide() finishes.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class CheckinsEditBottomSheetHideEffect(private val checkinsStates: State<CheckinsState>) {
    suspend operator fun invoke() {
        // When no sheet state is set, the safe call skips the hide and nothing happens.
        checkinsStates.value.bottomSheetState?.hide()
    }
}
