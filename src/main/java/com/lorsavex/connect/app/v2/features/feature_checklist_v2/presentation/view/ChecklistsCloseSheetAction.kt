/*
 * Turns hiding the bottom sheet into a plain function: each call launches a coroutine in the given
 * scope that hides the sheet and returns its Job.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChecklistsCloseSheetAction(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Job {
    override fun invoke(): Job {
        return scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
