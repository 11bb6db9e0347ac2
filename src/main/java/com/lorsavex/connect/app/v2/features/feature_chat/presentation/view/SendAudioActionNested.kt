package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

/**
 * Action wrapper for sending audio from nested callbacks
 */
class SendAudioActionNested(private val onSendAudio: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSendAudio()
    }
}
