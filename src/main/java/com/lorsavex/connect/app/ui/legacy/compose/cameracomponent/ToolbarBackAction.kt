package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

/**
 * Toolbar callback that runs the fragment's back actions.
 */
private class ToolbarBackAction(private val fragment: MaintenanceTaskCameraFragment) : () -> Unit {
    /**
     * Lets the toolbar trigger the same back handling as the fragment.
     */
    override fun invoke() {
        fragment.onBackActions()
    }
}
