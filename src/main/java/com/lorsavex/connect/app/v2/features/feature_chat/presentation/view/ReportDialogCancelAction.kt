/*
 * Wraps onDismiss as a cancel action and calls it on each invocation.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

private class ReportDialogCancelAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
