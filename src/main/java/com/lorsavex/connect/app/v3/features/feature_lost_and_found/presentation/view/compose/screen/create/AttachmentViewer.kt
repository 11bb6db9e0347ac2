/*
 * Shows the attachments of the item being created in AlkPhotoViewer inside a full-size box,
 * starting at the index read from the shared selected-position state. The viewer is also given a
 * HideAttachmentDialog bound to the shared dialog flag. Because the class implements a composable
 * function type, an instance fits any composable lambda slot.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.v2.features.view.AlkPhotoViewer
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.LostItem

internal class AttachmentViewer(
    private val createItemState: State<LostItem>,
    private val showAttachmentDialog: MutableState<Boolean>,
    private val selectedAttachmentPosition: MutableState<Int>,
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading the state value here ties recomposition to changes in the item, and a null
            // attachments list leaves the box empty.
            createItemState.value.attachments?.let {
                val initialIndex = getSelectedAttachmentPosition(selectedAttachmentPosition)

                AlkPhotoViewer(
                    it,
                    initialIndex,
                    remember(showAttachmentDialog) {
                        // Keyed on the state object, so recomposition reuses one callback until a
                        // different flag is passed in.
                        HideAttachmentDialog(showAttachmentDialog)
                    }
                )
            }
        }
    }
}
