/*
 * Handles one-off side effects from the moments view model. A failure shows a generic error box on
 * the hosting main tab activity. A success tagged SUCCESS_DELETE resets the status, may show a
 * success message, and leaves the details screen; other side effects are ignored.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

internal class MomentsSideEffectObserver(
    private val fragment: MomentsDetailsFragment,
    private val momentsState: State<MomentsState>,
) : (SideEffect) -> Unit {
    override fun invoke(it: SideEffect) {
        // The error box appears only when the host activity is a MainTabActivity; otherwise the
        // failure has no visible effect.
        if (it is SideEffect.OperationFailure) {
            (fragment.requireActivity() as? MainTabActivity)?.let { v ->
                v.showErrorBox(
                    fragment.getString(R.string.error),
                    fragment.requireActivity().getString(R.string.please_try_again),
                )
            }
        } else if (it is SideEffect.OperationSuccess && it.message == "SUCCESS_DELETE") {
            // Only an OperationSuccess whose message is exactly SUCCESS_DELETE reaches here.
            fragment.viewModel.setIdleStatus()
            if (momentsState.value.sendDeletedMessageSuccess) {
                // The success box depends on the sendDeletedMessageSuccess flag, which is reset
                // through the view model before the box is shown.
                fragment.viewModel.updateDeleteSuccess(false)
                (fragment.activity as? MainTabActivity)?.let { v ->
                    v.showSuccessBox(
                        fragment.requireActivity().getString(R.string.success),
                        fragment.requireActivity().getString(R.string.success_deleting_moment),
                    )
                }
            }
            // The back stack is popped on every delete success, whether or not the message was
            // shown.
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
