/*
 * Handles a competency chosen from the item selector by closing the bottom sheet and passing the
 * choice to the view model for the fragment's current competencyID.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import kotlinx.coroutines.launch

internal class CompetencyItemSelectedHandler(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>
): (CustomItem) -> Unit {
    override fun invoke(customItem: CustomItem) {
        // Launch returns at once, so the update below runs without waiting for the sheet to close;
        // if coroutineScope is null, the sheet stays open but the update still runs.
        checkins.checkinsViewModel.coroutineScope?.launch {
            hideBottomSheet(checkinsState)
        }
        checkins.checkinsViewModel.updateCompetencyTemplatePreCheckin(
            checkins.competencyID,
            customItem
        )
    }
}
