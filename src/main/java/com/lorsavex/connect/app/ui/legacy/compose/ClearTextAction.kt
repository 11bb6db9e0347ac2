package com.lorsavex.connect.app.ui.legacy.compose

/**
 * Handles clearing the text filter.
 */
internal class ClearTextAction(
    private val onTextFilterChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Clearing is reported as an empty string, not null.
        onTextFilterChange("")
    }
}
