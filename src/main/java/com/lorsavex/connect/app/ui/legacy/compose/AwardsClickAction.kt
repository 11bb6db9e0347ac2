/*
 * Wraps a callback as a function object, so each invoke calls it exactly once.
 */
package com.lorsavex.connect.app.ui.legacy.compose

private class AwardsClickAction(
    private val onAwardsClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAwardsClicked()
    }
}
