/*
 * Callback that hands the shared camera-dialog flag and false to setShowCameraDialog.
 * ShowCameraDialog is its counterpart and passes true.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.runtime.MutableState

internal class HideCameraDialog(private val showCameraDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setShowCameraDialog(showCameraDialog, false)
    }
}
