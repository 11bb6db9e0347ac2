/*
 * Edit action started from the bottom sheet. It closes the sheet, then after 400 ms on the main
 * thread it primes the view model with the selected moment. It then replaces the main content with
 * the create screen in edit mode and keeps the details screen on the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import android.os.Handler
import android.os.Looper

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

import kotlinx.coroutines.Job

internal class EditMomentAction(
    private val closeSheet: () -> Job,
    private val viewModel: MomentManagementViewModel,
    private val momentsState: MomentsState,
    private val fragment: MomentsDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        closeSheet()
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The delayed block may run after the details fragment has been detached; in that
                // case it does nothing.
                if (!fragment.isAdded) return@postDelayed
                // momentsState is a plain value captured when this action was built, so the moment
                // passed is the one selected at that time, not a fresh read.
                viewModel.initCreateMoment(momentsState.momentSelected)
                val momentsCreateFragment =
                    MomentsCreateFragment.newInstance(
                        MomentsCreateFragment.ViewMode.EDIT,
                        fragment.momentId,
                    )
                val transaction = fragment.fragmentManager?.beginTransaction()!!
                transaction.replace(R.id.main_content, momentsCreateFragment, MomentsCreateFragment.TAG)
                transaction.addToBackStack(null)
                // State loss is allowed because this commit runs from a delayed callback, possibly
                // after the host has saved its state.
                transaction.commitAllowingStateLoss()
            },
            400,
        )
    }
}
