/*
 * Forwards a click to the button's action and does nothing when action is null.
 */
package com.lorsavex.connect.app.ui.legacy.compose

private class ButtonActionClick(
    private val button: AlkToolbarButton,
) : () -> Unit {
    override fun invoke() {
        button.action?.invoke()
    }
}
