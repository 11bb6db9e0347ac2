/*
 * Shows the bottom-sheet picker for either core competencies or check-in templates. The view
 * model's competency mode is checked again for the title, the lists, the search and the selection.
 * Searches are sent back to the view model. Picking a check-in template hides the sheet and
 * selects or clears that template.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItem
import com.lorsavex.connect.app.ui.legacy.compose.ItemSelector.CustomItemPickerForBottomModal
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CompetencyTemplate
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import kotlinx.coroutines.launch

internal class CheckinsSheetContent(
    private val fragment: CheckinsCreateFragment,
    private val checkinsStates: State<CheckinsState>
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Reading State.value inside the composable makes this block recompose whenever
        // CheckinsState changes, so the lists stay current.
        val state = checkinsStates.value
        state.visibleTab
        CustomItemPickerForBottomModal(
            Modifier,
            stringResource(if (fragment.viewModel.isCompetency()) R.string.core_competencies else R.string.template),
            fragment.getMainList(fragment.viewModel.isCompetency(), state),
            fragment.viewModel.isCompetency(),
            fragment.getSelectedList(fragment.viewModel.isCompetency(), state),
            remember<(String) -> Unit>(fragment) {
                { search: String ->
                    if (fragment.viewModel.isCompetency()) {
                        fragment.viewModel.getCompetenciesTemplates(search)
                    } else {
                        fragment.viewModel.getCheckinsTemplates(search)
                    }
                }
            },
            remember<(CustomItem) -> Unit>(fragment, checkinsStates) {
                { customItem: CustomItem ->
                    if (fragment.viewModel.isCompetency()) {
                        fragment.viewModel.updateCompetencyTemplate(CompetencyTemplate(customItem.id, customItem.name, customItem.description))
                    } else {
                        // If coroutineScope is null, the sheet is not hidden. The hide runs
                        // asynchronously, while the template update below happens at once.
                        fragment.viewModel.coroutineScope?.launch {
                            val newState = checkinsStates.value
                            newState.bottomSheetState?.hide()
                        }
                        // Tapping the template that is already selected clears it, so each item
                        // acts as a toggle.
                        if (checkinsStates.value.checkinsSelected?.template?.id == customItem.id) {
                            fragment.viewModel.updateCheckinTemplate(null)
                        } else {
                            // If templates is null or no id matches, find yields null and the
                            // selection is cleared.
                            fragment.viewModel.updateCheckinTemplate(checkinsStates.value.checkinsTemplates.templates?.find { it?.id == customItem.id })
                        }
                    }
                }
            }
        )
    }
}
