/*
 * Closes the send-audio dialog by clearing its shared Compose flag, as a no-argument callback.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

internal class HideSendAudioDialog(
  private val showSendAudioDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
                showSendAudioDialog.value = false
            }
}
