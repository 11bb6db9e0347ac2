/*
 * Click handler that forwards every invocation, unchanged, to the onOrganizationPickerClicked
 * callback supplied at construction.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal class DefaultAppBarOrganizationClick(
    private val onOrganizationPickerClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onOrganizationPickerClicked()
    }
}
