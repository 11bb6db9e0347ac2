/*
 * Navigates back by popping the fragment's parent back stack, for use as a no-argument callback.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

internal class PopBackAction(
    private val fragment: ApprovalDetailsFragment
) : Function0<Unit> {

    override fun invoke() {
        popBack()
    }
    private fun popBack() {
        fragment.parentFragmentManager.popBackStack()
    }
}
