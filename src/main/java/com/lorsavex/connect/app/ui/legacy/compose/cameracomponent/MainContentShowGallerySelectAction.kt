/*
 * Counterpart of the hide action: each call writes true into the shared showGallerySelect state
 * through the fragment's setter.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.compose.runtime.MutableState

private class MainContentShowGallerySelectAction(
    private val showGallerySelectDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        MaintenanceTaskCameraFragment.setShowGallerySelect(showGallerySelectDelegate, true)
    }
}
