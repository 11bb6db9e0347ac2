/*
 * Advances the slider one page by incrementing the fragment's backing page value, e.g. 2 becomes
 * 3.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

internal class NextPageAction(private val fragment: ClockInFragment) : Function0<Unit> {
    override fun invoke() {
        fragment._selectedPage.value = fragment._selectedPage.value + 1
    }
}
