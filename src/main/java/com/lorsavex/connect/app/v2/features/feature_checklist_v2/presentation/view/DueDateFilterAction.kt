/*
 * Toggles the due-date filter: a choice equal to the filter already held in the observed checklist
 * state clears it by sending null to the view model, and any other choice is applied.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistDueDateFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

internal class DueDateFilterAction(
    private val fragment: ChecklistsFragment,
    private val checklistStateDelegate: State<ChecklistsState?>
) : (ChecklistDueDateFilter?) -> Unit {
    override fun invoke(dateFilter: ChecklistDueDateFilter?) {
        // With a null state, a null choice compares equal and a non-null one does not.
        if (checklistStateDelegate.value?.dateFilter == dateFilter) {
            //deselect
            fragment.viewModel.onDueDateFilterApplied(null)
        } else {
            fragment.viewModel.onDueDateFilterApplied(dateFilter)
        }
    }
}
