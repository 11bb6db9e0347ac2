package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.MutableState

/**
 * Sets [showSendAudioDialog] to `true`.
 */
internal class SetShowSendAudioDialogTrue(
    private val showSendAudioDialog: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Sets show flag true.
     */
    override fun invoke() {
        // Writing the MutableState value makes every composable that reads it recompose.
        showSendAudioDialog.value = true
    }
}
