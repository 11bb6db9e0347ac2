/*
 * Back-press callback, enabled when created, that passes the sheet state and the close action to
 * the fragment.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.Job

class OnBackPressedHandler(
    private val fragment: MomentsListFragment,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val closeSheet: () -> Job
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The isAdded check skips the call while the fragment is not attached to an activity.
        if (isEnabled && fragment.isAdded) {
            fragment.onBackTriggered(modalBottomSheetState, closeSheet)
        }
    }
}
