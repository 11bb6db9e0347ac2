package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A function that allows the hiding of the sheet.
 *
 * @param coroutineScope The coroutine scope used to launch the hide animation.
 * @param modalBottomSheetState The modalBottomSheetState is a state object that keeps track
 *                              of the state of the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class CloseSheetAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : Function0<Job> {
    /**
     * Returns the launched Job so the caller can join or cancel the hide.
     */
    override fun invoke(): Job {
        return coroutineScope.launch {
            // hide() suspends while the sheet animates, so it has to run inside a coroutine.
            modalBottomSheetState.hide()
        }
    }
}
