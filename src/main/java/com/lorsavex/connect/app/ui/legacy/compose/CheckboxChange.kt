/*
 * Adapts a no-argument click handler to a checkbox's Boolean change callback.
 */
package com.lorsavex.connect.app.ui.legacy.compose

/**
 * Handles checkbox change events.
 */
internal class CheckboxChange(
    private val onCheckboxClicked: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The new checked value is discarded.
        onCheckboxClicked()
    }
}
