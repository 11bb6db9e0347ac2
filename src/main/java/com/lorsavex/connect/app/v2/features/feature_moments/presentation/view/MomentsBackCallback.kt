/*
 * Back-press handler for the moments details screen: while the bottom sheet is expanded a back
 * press only closes it, otherwise it pops the details fragment off its parent's back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.BottomSheetScaffoldState

import kotlinx.coroutines.Job

@Suppress("DEPRECATION")
class MomentsBackCallback(
    private val fragment: MomentsDetailsFragment,
    private val modalBottomSheetState: BottomSheetScaffoldState,
    private val closeSheet: () -> Job,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // A back press after the fragment is detached does nothing, so its fragment manager is
        // never touched then.
        if (isEnabled && fragment.isAdded) {
            if (modalBottomSheetState.bottomSheetState.isExpanded) {
                closeSheet()
            } else {
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
