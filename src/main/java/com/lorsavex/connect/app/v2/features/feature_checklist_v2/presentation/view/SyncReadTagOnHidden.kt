package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

/**
 * When the bottom sheet is hidden, reloads the checklists if a tag was just read
 * and then clears the read-tag flag.
 */
fun syncReadTagOnHidden(
    modalBottomSheetState: ModalBottomSheetState,
    fragment: ChecklistsFragment,
    checklistState: State<ChecklistsState>,
) {
    if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        val state = checklistState.value
        // A null state counts as no tag read.
        if (state?.isReadTag == true) {
            fragment.viewModel.getRefresh()
            fragment.viewModel.getChecklists()
        }
        // Cleared on every hidden pass, whether a tag was read or not, so the reload runs once per
        // read.
        fragment.viewModel.isReadTag(false)
    }
}
