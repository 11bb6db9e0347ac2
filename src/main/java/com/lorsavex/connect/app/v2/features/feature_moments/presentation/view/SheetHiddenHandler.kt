/*
 * Runs cleanup when the modal sheet is hidden, reading the latest MomentsState through the State
 * delegate. It does nothing unless the current value is Hidden. It clears the selected days unless
 * a request filter was applied, and it resets a non-empty department search. A CHAT filter leads
 * to opening MomentsCreateFragment in edit mode for the selected moment.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.State

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

import kotlinx.coroutines.CoroutineScope

class SheetHiddenHandler(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val fragment: MomentsListFragment,
    private val momentsStateDelegate: State<MomentsState>
) {
    suspend operator fun invoke(parent: CoroutineScope) {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            if (!momentsStateDelegate.value.applyRequest) {
                fragment.viewModel.clearSelectedDays()
            }
            if (momentsStateDelegate.value.searchDepartment.isNotEmpty()) {
                fragment.viewModel.resetTextDepartment()
            }
            if (momentsStateDelegate.value.filterModal == MomentsFilter.CHAT) {
                // Resetting to NONE before the transaction keeps a later hide from opening the
                // edit screen again.
                fragment.viewModel.onFilterChanged(MomentsFilter.NONE)
                val otherFragment = MomentsCreateFragment.newInstance(
                    MomentsCreateFragment.ViewMode.EDIT, momentsStateDelegate.value.momentSelected?.id
                )
                // fragmentManager is null when the fragment is detached; the safe calls then skip
                // the replace and the back-stack entry.
                val fragmentTransaction = fragment.fragmentManager?.beginTransaction()
                fragmentTransaction?.replace(R.id.main_content, otherFragment, MomentsCreateFragment.TAG)
                fragmentTransaction?.addToBackStack(null)
                fragmentTransaction?.commit()
            }
        }
    }
}
