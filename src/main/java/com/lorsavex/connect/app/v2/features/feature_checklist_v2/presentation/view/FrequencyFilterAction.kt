/*
 * Toggles the frequency filter the same way: reselecting the frequency already in the checklist
 * state clears it by sending null, while any other choice is applied.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

internal class FrequencyFilterAction(
    private val fragment: ChecklistsFragment,
    private val checklistStateDelegate: State<ChecklistsState?>
) : (ChecklistFrequency?) -> Unit {
    override fun invoke(freq: ChecklistFrequency?) {
        // Comparison uses equality, so a null state treats only a null choice as a match.
        if (checklistStateDelegate.value?.freqFilter == freq) {
            //deselect
            fragment.viewModel.onFreqFilterApplied(null)
        } else {
            fragment.viewModel.onFreqFilterApplied(freq)
        }
    }
}
