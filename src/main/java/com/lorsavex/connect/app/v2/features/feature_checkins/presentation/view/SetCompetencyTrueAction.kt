/*
 * Sets the view model's competency flag to true, then opens the bottom sheet in the view model's
 * coroutine scope. The flag is already set when the sheet opens, and a null scope skips only the
 * sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State
import kotlinx.coroutines.launch

import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class SetCompetencyTrueAction(
    private val fragment: CheckinsCreateFragment,
    private val checkinsStates: State<CheckinsState>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setCompetency(competency = true)
        fragment.viewModel.coroutineScope?.launch { showBottomSheet(checkinsStates = checkinsStates) }
    }
}
