/*
 * Shows the main tab activity's error box when the checklist screen status is ERROR, passing no
 * title and the message read from the observed state.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.InfoListStatus
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

fun ChecklistsFragment.showChecklistErrorIfNeeded(nonNullCheckListState: ChecklistsState, checklistState: State<ChecklistsState?>) {
    // The status comes from the non-null snapshot, but the message comes from
    // checklistState.value, so a null state passes a null message; a host activity that is not
    // MainTabActivity makes the cast throw.
    if (nonNullCheckListState.screenStatus == InfoListStatus.ERROR) {
        (requireActivity() as MainTabActivity).showErrorBox(null, checklistState.value?.errorMessage)
    }
}
