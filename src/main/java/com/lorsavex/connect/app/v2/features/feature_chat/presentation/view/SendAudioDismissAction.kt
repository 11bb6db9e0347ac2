/*
 * Wraps onDismiss as a send-audio dismiss action and calls it on each invocation.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

private class SendAudioDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
