/*
 * Dismisses the slider by clearing the fragment's messages to null and returning to page 0.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

internal class ResetSelectionAction(private val fragment: ClockInFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.clockInMessage.value = null
        fragment._selectedPage.value = 0
    }
}
