/*
 * Drops the new checked value and just calls the callback, so the caller decides the resulting
 * state.
 */
package com.lorsavex.connect.app.ui.legacy.compose

private class CheckboxToggleHandler(
    private val onCheckboxClicked: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onCheckboxClicked()
    }
}
