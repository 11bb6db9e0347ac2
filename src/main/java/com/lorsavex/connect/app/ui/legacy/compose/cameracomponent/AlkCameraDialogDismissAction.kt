package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

/**
 * Alk Camera Dialog Dismiss Action implementation for AlkCameraDialog
 */
private class AlkCameraDialogDismissAction(private val onDismissRequest: () -> Unit) :
    Function0<Unit> {
    /**
     * Forwards to the callback given at construction and holds no state, so every call asks for
     * dismissal again.
     */
    override fun invoke() {
        onDismissRequest()
    }
}
