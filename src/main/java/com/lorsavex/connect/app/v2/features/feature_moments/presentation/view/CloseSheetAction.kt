/*
 * Wraps collapsing a bottom sheet as a no-argument function that starts the collapse in the given
 * coroutine scope.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class CloseSheetAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: BottomSheetScaffoldState
) : () -> Job {
    override fun invoke(): Job {
        // collapse() suspends while the sheet animates, so it runs in a launched coroutine and the
        // caller gets back the Job.
        return coroutineScope.launch {
            modalBottomSheetState.bottomSheetState.collapse()
        }
    }
}
