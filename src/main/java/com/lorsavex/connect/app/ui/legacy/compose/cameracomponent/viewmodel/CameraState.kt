/*
 * Holds the camera screen's editable state: lens, editing and preview flags, files, selection,
 * image URI and line flags.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel

import android.net.Uri
import androidx.camera.core.CameraSelector
import com.lorsavex.connect.app.core.model.File

data class CameraState(
    var isEditing: Boolean = false,
    var onPreviewPicture: Boolean = false,
    var cameraLense: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    var files: List<File> = listOf(),
    var selectedFile: File? = null,
    var imageUri: Uri = EMPTY_IMAGE_URI,
    var clearLines: Boolean = false,
    var saveLines: Boolean = false
)
