/*
 * Click handler that forwards every invocation to the onUpClicked callback given at construction.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal class DefaultAppBarUpClick(
    private val onUpClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUpClicked()
    }
}
