/*
 * Clears a text filter by passing an empty string to the change callback.
 */
package com.lorsavex.connect.app.ui.legacy.compose

private class ClearTextFilterAction(
    private val onTextFilterChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTextFilterChange("")
    }
}
