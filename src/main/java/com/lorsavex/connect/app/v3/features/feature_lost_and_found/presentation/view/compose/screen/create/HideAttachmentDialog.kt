/*
 * Callback that hands the shared attachment-dialog flag and false to setShowAttachmentDialog. It
 * fits any no-argument function slot.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState

internal class HideAttachmentDialog(private val showAttachmentDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setShowAttachmentDialog(showAttachmentDialog, false)
    }
}
