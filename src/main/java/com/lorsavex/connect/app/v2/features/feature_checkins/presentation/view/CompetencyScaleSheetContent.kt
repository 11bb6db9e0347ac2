/*
 * Turns the check-in state's core competency answers into picker items and shows them in a
 * bottom-sheet picker titled with the competency scale string. Picking an item starts hiding the
 * sheet held in the state, then passes the fragment's competencyID and the picked item to the
 * fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItemPickerForBottomModal
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CCAnswer
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import kotlinx.coroutines.launch

class CompetencyScaleSheetContent(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsDetailFragment
) {
    @Composable
    fun ColumnScope.Content() {
        // The list is rebuilt from the current state on every recomposition. A null answer still
        // becomes an item whose fields are all null, and an empty answer list gives an empty
        // picker.
        val coreCompetencyPickerItems: MutableList<CustomItem> = mutableListOf()
        checkinsStates.value.coreCompetencyAnswers.forEach { answer: CCAnswer? ->
            coreCompetencyPickerItems.add(
                CustomItem(
                    id = answer?.id,
                    name = answer?.name,
                    description = answer?.description,
                    scaleValue = answer?.scaleValue
                )
            )
        }
        val forAppraiser =
            checkinsStates.value.visibleTab
        // No item is preselected and the search callback does nothing, so the picker's items come
        // only from the state's answer list.
        CustomItemPickerForBottomModal(
            title = stringResource(R.string.competency_scale),
            itemList = coreCompetencyPickerItems,
            showDescription = true,
            selectedItems = listOf(),
            onSearch = {},
            onItemSelected = { item ->
                fragment.viewModel.coroutineScope?.launch {
                    // If the view model's coroutineScope is null, the safe call skips the hide,
                    // but the update below still runs. Otherwise the update is issued without
                    // waiting for the hide to finish.
                    checkinsStates.value.bottomSheetState?.hide()
                }
                fragment.viewModel.updateCompetencyTemplateAppraiser(
                    fragment.competencyID, item
                )
            },
        )
    }
}
