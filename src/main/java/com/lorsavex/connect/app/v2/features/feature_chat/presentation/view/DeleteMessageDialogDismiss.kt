/*
 * Wraps a dismiss callback as a function object; each call runs onDismiss once.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Dismiss action for DeleteMessageAlertDialog
 */
class DeleteMessageDialogDismiss(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
