/*
 * Toolbar save handler. While isEditing is set, it first shows a success box with the image-saved
 * string and calls changeSaveLines. changeIsEditing then runs on every tap. The cast requires the
 * host activity to be a MainTabActivity.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraState
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

internal class ToolbarSaveAction(
    private val state: CameraState,
    private val fragment: MaintenanceTaskCameraFragment
): Function0<kotlin.Unit> {
    override fun invoke() {
        if (state.isEditing) {
            (fragment.getActivity() as MainTabActivity).showSuccessBox(
                "",
                fragment.getString(R.string.image_saved)
            )
            fragment.viewModel.changeSaveLines()
        }
        fragment.viewModel.changeIsEditing()
    }
}
