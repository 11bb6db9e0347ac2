package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import java.io.File

/**
 * Default no-op image file callback for CameraCapture
 */
private object CameraCaptureIgnoreFile : Function1<File, Unit> {
    /**
     * Drops the captured file, so nothing happens with it unless a caller supplies its own
     * callback.
     */
    override operator fun invoke(file: File) {}
}
