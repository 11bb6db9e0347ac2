/*
 * Action that sets showGallerySelect to true only when disableAttachmentButton is exactly false;
 * null or true leaves it unchanged.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.runtime.MutableState

internal class ShowGallerySelectAction(
    private val disableAttachmentButton: Boolean?,
    private val showGallerySelect: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (disableAttachmentButton == false) {
            showGallerySelect.value = true
        }
    }
}
