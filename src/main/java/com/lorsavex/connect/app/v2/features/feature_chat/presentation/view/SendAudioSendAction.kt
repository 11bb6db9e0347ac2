/*
 * Wraps onSend as a send-audio action and calls it on each invocation.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

private class SendAudioSendAction(
    private val onSend: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSend()
    }
}
