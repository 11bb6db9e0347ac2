/*
 * Handles a tap in the bottom-sheet picker. In competency mode it turns the item into a
 * CompetencyTemplate and passes it to the view model. Otherwise it hides the sheet and toggles the
 * checkin template: tapping the current one clears it, and tapping another looks it up by id among
 * the loaded templates.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CompetencyTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

import kotlinx.coroutines.launch

internal class CheckinsEditCustomItemSelectedHandler(
    private val fragment: CheckinsEditFragment,
    private val checkinsStates: State<CheckinsState>
) : Function1<CustomItem, Unit> {
    override fun invoke(item: CustomItem) {
        if (fragment.viewModel.isCompetency())
            fragment.viewModel.updateCompetencyTemplate(
                CompetencyTemplate(item.id, item.name, item.description)
            )
        else {
            // If coroutineScope is null, the sheet stays open. The hide runs in its own coroutine,
            // so the template update below does not wait for it.
            fragment.viewModel.coroutineScope?.launch {
                CheckinsEditBottomSheetHideEffect(checkinsStates).invoke()
            }
            // Example: with template 5 selected, tapping 5 sets null, and tapping 7 selects
            // template 7.
            if (checkinsStates.value.checkinsSelected?.template?.id == item.id)
                fragment.viewModel.updateCheckinTemplate(null)
            else
                fragment.viewModel.updateCheckinTemplate(
                    checkinsStates.value.checkinsTemplates.templates?.find {
                        it?.id == item.id
                    }
                )
        }
    }
}
