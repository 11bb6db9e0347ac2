/*
 * Turns competency mode on in the view model, then opens the shared bottom sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import kotlinx.coroutines.launch

class ShowBottomSheetAction(
    private val fragment: CheckinsEditFragment,
    private val checkinsStates: State<CheckinsState>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setCompetency(true)
        // setCompetency runs before the launch, so the flag is set first. The sheet stays shut if
        // the scope or sheet state is null.
        fragment.viewModel.coroutineScope?.launch {
            checkinsStates.value.bottomSheetState?.show()
        }
    }
}
