/*
 * Tap handler for an attachment that stores the tapped position, then passes true for the
 * attachment dialog flag.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState

internal class SelectAttachment(
    private val selectedAttachmentPosition: MutableState<Int>,
    private val showAttachmentDialog: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position is stored first, so it already holds the tapped index when the dialog flag
        // changes.
        setSelectedAttachmentPosition(selectedAttachmentPosition, position)
        setShowAttachmentDialog(showAttachmentDialog, true)
    }
}
