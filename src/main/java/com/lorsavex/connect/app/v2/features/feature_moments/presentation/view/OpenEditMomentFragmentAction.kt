/*
 * Opens the edit screen at once. It primes the view model with the currently selected moment, then
 * replaces the main content with the create screen in edit mode, adding the swap to the back stack
 * so back returns to the details.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

internal class OpenEditMomentFragmentAction(
    private val fragment: MomentsDetailsFragment,
    private val momentsState: State<MomentsState>,
) : () -> Unit {
    override fun invoke() {
        // momentsState.value is read at call time, so the latest selected moment is used.
        fragment.viewModel.initCreateMoment(momentsState.value.momentSelected)
        val momentsCreateFragment =
            MomentsCreateFragment.newInstance(
                MomentsCreateFragment.ViewMode.EDIT,
                fragment.momentId,
            )
        val transaction = fragment.fragmentManager?.beginTransaction()!!
        transaction.replace(R.id.main_content, momentsCreateFragment, MomentsCreateFragment.TAG)
        transaction.addToBackStack(null)
        // A plain commit throws if the host has already saved its state, unlike the state-loss
        // commit used by the delayed edit action.
        transaction.commit()
    }
}
