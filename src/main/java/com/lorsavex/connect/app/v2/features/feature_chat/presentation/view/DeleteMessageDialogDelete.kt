/*
 * Wraps a delete callback as a function object that forwards each call unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Delete action for DeleteMessageAlertDialog
 */
class DeleteMessageDialogDelete(
    private val onDelete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDelete()
    }
}
