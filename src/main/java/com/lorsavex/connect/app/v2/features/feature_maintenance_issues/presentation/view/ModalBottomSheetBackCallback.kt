/*
 * Intercepts system back for the detail screen with a callback created enabled. Each press first
 * closes a visible bottom sheet, and only otherwise asks the view model to show the exit dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.Job

/**
 * Back callback that closes modal bottom sheet when visible,
 * otherwise shows the exit dialog.
 */
class ModalBottomSheetBackCallback(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val closeSheet: () -> Job
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Presses are ignored once the fragment is detached, so a removed screen never touches its
        // view model.
        if (isEnabled && fragment.isAdded) {
            if (modalBottomSheetState.isVisible) {
                // The Job returned by closeSheet is not awaited.
                closeSheet()
            } else {
                fragment.viewModel.updateShowExitDialog(true)
            }
        }
    }
}
