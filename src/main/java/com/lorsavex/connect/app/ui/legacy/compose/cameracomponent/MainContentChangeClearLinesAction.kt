/*
 * Callback that calls changeClearLines on the fragment's view model each time it runs.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

private class MainContentChangeClearLinesAction(
    private val fragment: MaintenanceTaskCameraFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.changeClearLines()
    }
}
