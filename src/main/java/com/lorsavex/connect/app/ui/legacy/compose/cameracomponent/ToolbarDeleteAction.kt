/*
 * Toolbar delete handler: when not editing it asks the view model to remove the file; while
 * editing it only calls changeClearLines to clear the drawing.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraState

internal class ToolbarDeleteAction(
    private val state: CameraState,
    private val fragment: MaintenanceTaskCameraFragment
): Function0<kotlin.Unit> {
    override fun invoke() {
        if(!state.isEditing)
            fragment.viewModel.removeFile()
        else
            fragment.viewModel.changeClearLines()
    }
}
