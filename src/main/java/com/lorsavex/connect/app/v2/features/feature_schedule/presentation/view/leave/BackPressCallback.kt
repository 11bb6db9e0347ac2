/*
 * Back handler, enabled when created, that pops the parent back stack once and then disables
 * itself so later presses go to other handlers.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(
    private val fragment: AddRequestFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (this.isEnabled && fragment.isAdded) {
            this.isEnabled = false
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
