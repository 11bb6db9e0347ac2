/*
 * Handles back presses on the checklist detail screen in two steps. An expanded bottom sheet is
 * closed first, and otherwise the fragment navigates to the checklists list.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.Job

class ChecklistsBackPressedCallback(
    private val fragment: ChecklistsDetailFragment,
    private val modalBottomSheetState: BottomSheetScaffoldState,
    private val closeSheet: () -> Job,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The callback is created enabled. If the fragment is detached, the press is taken but
        // nothing happens.
        if (isEnabled && fragment.isAdded) {
            if (modalBottomSheetState.bottomSheetState.isExpanded) {
                // The returned Job is not awaited, so the close animation runs on without blocking
                // the callback.
                closeSheet.invoke()
            } else {
                fragment.goChecklistsFragment()
            }
        }
    }
}
