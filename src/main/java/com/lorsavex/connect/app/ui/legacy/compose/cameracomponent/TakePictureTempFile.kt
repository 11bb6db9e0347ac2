/*
 * Creates a temp file for a captured picture; when creation fails, it logs the error and falls
 * back to /dev/null.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.util.Log
import java.io.File

internal fun createTakePictureTempFile(): File =
    runCatching { File.createTempFile("image", "jpg") }
        .getOrElse { throwable ->
            Log.e("TakePicture", "Failed to create temporary file", throwable)
            File("/dev/null")
        }
