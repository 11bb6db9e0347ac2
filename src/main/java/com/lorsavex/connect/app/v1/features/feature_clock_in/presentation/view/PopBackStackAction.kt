/*
 * Navigates back by popping the fragment's parent back stack, which runs asynchronously.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

internal class PopBackStackAction(private val fragment: ClockInFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.parentFragmentManager.popBackStack()
    }
}
