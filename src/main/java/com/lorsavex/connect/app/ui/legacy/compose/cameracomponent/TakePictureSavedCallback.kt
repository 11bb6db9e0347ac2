package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the waiting coroutine with the target file once it is saved; a failed capture is
 * logged, the camera screen is popped and the waiting coroutine is resumed with the error.
 */
class TakePictureSavedCallback(
    private val continuation: Continuation<File>,
    private val photoFile: File,
    private val fragment: MaintenanceTaskCameraFragment,
) : ImageCapture.OnImageSavedCallback {
    override fun onError(ex: ImageCaptureException) {
        Log.e("TakePicture", "Image capture failed", ex)
        fragment.parentFragmentManager.popBackStack()
        continuation.resumeWithException(ex)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        continuation.resume(photoFile)
    }
}
