/*
 * Hides the bottom sheet through a no-argument function, so callers can pass it around and get the
 * launched Job back.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ApprovalHolidaysCloseSheet(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Job {

    override operator fun invoke(): Job {
        // hide() suspends, so it runs in a new coroutine; the Job lets callers wait for it or
        // cancel it.
        return coroutineScope.launch { modalBottomSheetState.hide() }
    }
}
