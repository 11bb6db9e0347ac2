/*
 * Closes the bottom sheet from a caller that only takes a no-argument function returning a Job;
 * the returned Job lets that caller wait for or cancel the close.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.material.ModalBottomSheetState

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.InputFilter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CloseSheetAction(
    private val coroutineScope: CoroutineScope,
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Job {
    /**
     * The filter reset runs before the suspending hide animation, so it takes effect even if the
     * animation is cancelled.
     */
    override fun invoke() = coroutineScope.launch {
        fragment.viewModel.onFilterChanged(InputFilter.NONE)
        modalBottomSheetState.hide()
    }
}
