package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

/**
 * Pops the parent fragment back stack.
 */
internal class PopBackStackAction(private val fragment: MomentsDetailsFragment) : () -> Unit {
    override fun invoke() {
        // popBackStack only enqueues the pop, so the details screen is removed after this returns.
        fragment.parentFragmentManager.popBackStack()
    }
}
