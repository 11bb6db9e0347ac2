/*
 * Wraps a dismiss callback as a function object that forwards each call unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Cancel action for DeleteMessageAlertDialog
 */
class DeleteMessageDialogCancel(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
