/*
 * Turns collapsing a bottom sheet into a zero-argument function. Each call launches a coroutine in
 * the given scope that collapses the sheet, and returns that coroutine's Job.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CloseSheetAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: BottomSheetScaffoldState,
): Function0<Job> {
    override fun invoke(): Job =
        coroutineScope.launch {
            modalBottomSheetState.bottomSheetState.collapse()
        }
}
