/*
 * Takes a photo with the ImageCapture currently held in the state and passes the file that
 * takePicture returns to onPhotoFile.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import java.io.File

/**
 * Method to take a picture from camera
 */
private suspend fun takeCameraPicture(
    context: Context,
    onDismissRequest: () -> Unit,
    imageCapture: MutableState<ImageCapture>,
    onPhotoFile: (File) -> Unit,
) {
    val imageCaptureUseCase =
        object : Function0<ImageCapture> {
            override operator fun invoke(): ImageCapture {
                // The state is read when invoked, so the photo uses whatever ImageCapture the
                // state holds at that moment.
                return imageCapture.value
            }
        }
    onPhotoFile(takePicture(imageCaptureUseCase(), getExecutor(context), onDismissRequest))
}
