/*
 * Adapts photo capture to a no-argument click callback. Each call launches a coroutine on the IO
 * dispatcher that takes a picture through the fragment and passes the resulting file to
 * onImageFile.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class CameraCaptureLaunchAction(
    private val coroutineScope: CoroutineScope,
    private val fragment: MaintenanceTaskCameraFragment,
    private val context: Context,
    private val imageCaptureUseCaseDelegate: MutableState<ImageCapture>,
    private val onImageFile: (File) -> Unit,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch(Dispatchers.IO) {
            // The use case is read at each call, so the capture uses whichever ImageCapture the
            // state holds at that moment.
            val imageCaptureUseCase = MaintenanceTaskCameraFragment.readImageCaptureUseCase(imageCaptureUseCaseDelegate)
            val executor = fragment.getExecutor(context)
            val captureFile = fragment.takePicture(imageCaptureUseCase, executor)
            onImageFile(captureFile)
        }
    }
}
