package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import java.io.File

/** Default no-op image file callback for the camera capture composable. */
private object CameraCaptureNoOpFileListener : (File) -> Unit {
    /**
     * Ignores the file; supply a real listener to receive captures.
     */
    override fun invoke(file: File) {
    }
}
