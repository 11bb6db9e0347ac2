/*
 * Callback that closes the attachment dialog by setting its shared visibility state to false.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState

internal class HideAttachmentDialogAction(
    private val showAttachmentDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showAttachmentDialog.value = false
    }
}
