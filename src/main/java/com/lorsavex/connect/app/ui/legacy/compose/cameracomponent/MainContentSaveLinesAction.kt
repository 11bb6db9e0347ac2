/*
 * Save callback for lines. Each call invokes changeSaveLines first, then saves the lines, width
 * and height with the state's image URI.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraState

private class MainContentSaveLinesAction(
    private val fragment: MaintenanceTaskCameraFragment,
    private val state: CameraState,
) : (List<Line>, Int, Int) -> Unit {
    override fun invoke(lines: List<Line>, width: Int, height: Int) {
        fragment.viewModel.changeSaveLines()
        // requireContext throws if the fragment is not attached when this runs.
        fragment.viewModel.saveLinesAndImageTogether(
            fragment.requireContext(),
            state.imageUri,
            lines,
            width,
            height,
        )
    }
}
