package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

/**
 * Reloads the moments through the list's view model, then sets its status back to idle.
 */
internal class MomentsRefreshAction(
    private val fragment: MomentsListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getMoments()
        fragment.viewModel.setIdleStatus()
    }
}
