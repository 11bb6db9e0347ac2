/*
 * Adapts a toolbar button's action into a click callback.
 */
package com.lorsavex.connect.app.ui.legacy.compose

/**
 * Handles the button action.
 */
internal class ButtonAction(
    private val button: AlkToolbarButton
) : () -> Unit {
    override fun invoke() {
        // A null action makes this a no-op.
        button.action?.let { it() }
    }
}
