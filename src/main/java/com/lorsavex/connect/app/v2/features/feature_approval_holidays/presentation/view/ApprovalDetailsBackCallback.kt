/*
 * Back-press handler, enabled from creation, that pops the given fragment's parent back stack, and
 * does nothing once the fragment is no longer added.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.activity.OnBackPressedCallback

class ApprovalDetailsBackCallback(

    private val approvalDetailsFragment: ApprovalDetailsFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (isEnabled && approvalDetailsFragment.isAdded) {
            approvalDetailsFragment.parentFragmentManager.popBackStack()
        }
    }
}
