/*
 * Callback that hands the shared camera-dialog flag and true to setShowCameraDialog.
 * TakePhotoButton uses it as its click handler.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState

internal class ShowCameraDialog(private val showCameraDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setShowCameraDialog(showCameraDialog, true)
    }
}
