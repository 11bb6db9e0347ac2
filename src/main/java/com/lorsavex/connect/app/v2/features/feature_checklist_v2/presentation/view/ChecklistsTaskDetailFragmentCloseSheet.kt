/*
 * Collapses the task detail bottom sheet on request. Each call launches a coroutine in the given
 * scope and returns its Job, so callers can cancel or join the collapse.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ChecklistsTaskDetailFragmentCloseSheet(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: BottomSheetScaffoldState,
) : Function0<Job> {
    override operator fun invoke(): Job {
        val coroutineScope = coroutineScope
        val modalBottomSheetState = modalBottomSheetState
        return coroutineScope.launch {
            // collapse is a suspend function, which is why it has to run inside launch.
            modalBottomSheetState.bottomSheetState.collapse()
        }
    }
}
