/*
 * Callback that writes false into the shared showGallerySelect state through the fragment's setter
 * on every call.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.compose.runtime.MutableState

private class MainContentHideGallerySelectAction(
    private val showGallerySelectDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        MaintenanceTaskCameraFragment.setShowGallerySelect(showGallerySelectDelegate, false)
    }
}
