/*
 * Runs the optional attachments callback when invoked; with a null callback, invoking it does
 * nothing.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal class AddAttachmentsAction(
    private val onAddAttachments: (() -> Unit)?
): () -> Unit {
    override fun invoke() {
        onAddAttachments?.invoke()
    }
}
