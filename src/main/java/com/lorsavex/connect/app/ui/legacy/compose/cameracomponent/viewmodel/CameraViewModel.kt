package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import androidx.camera.core.CameraSelector
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.Line
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.FileOutputStream
import java.net.URL
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The state of the camera and photo editor screens: the photos taken or picked, the one shown, the
 * lens, and the drawing mode. Drawn lines are burnt into a new image file that replaces the photo.
 */
@HiltViewModel
class CameraViewModel @Inject constructor() : ViewModel() {

    private val _cameraState = MutableStateFlow(CameraState())
    val cameraState: StateFlow<CameraState> = _cameraState

    fun changeImageUri(uri: Uri) {
        _cameraState.update { it.copy(imageUri = uri) }
    }

    fun setSelectedFile(file: File?) {
        _cameraState.update { it.copy(selectedFile = file) }
    }

    fun setAllFiles(files: List<File>) {
        _cameraState.update { it.copy(files = files, selectedFile = it.selectedFile ?: files.firstOrNull()) }
    }

    /** Switches between the live camera and the preview of the photo taken. */
    fun changeCameraPreviewState() {
        _cameraState.update { it.copy(onPreviewPicture = !it.onPreviewPicture) }
    }

    fun changeCameraLense() {
        _cameraState.update {
            it.copy(
                cameraLense = if (it.cameraLense == CameraSelector.DEFAULT_BACK_CAMERA)
                    CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            )
        }
    }

    fun changeIsEditing() {
        _cameraState.update { it.copy(isEditing = !it.isEditing) }
    }

    /** Asks the canvas to clear its lines, or (on its reply) lowers the request again. */
    fun changeClearLines() {
        _cameraState.update { it.copy(clearLines = !it.clearLines) }
    }

    /** Asks the canvas for its lines (true), or lowers the request once they are handled. */
    fun changeSaveLines(saveLines: Boolean? = null) {
        _cameraState.update { it.copy(saveLines = saveLines ?: !it.saveLines) }
    }

    /** Adds the photo at the uri to the list and shows it. */
    fun addFileAndSelectIt(uri: Uri, context: Context, isImage: Boolean) {
        val path = uri.path
        val file = File(
            id = UUID.randomUUID().toString(),
            uri = uri,
            file = path?.let { java.io.File(it) },
            name = path?.substringAfterLast('/'),
            preview = uri.toString(),
            isImage = isImage,
            createdLocally = true,
        )
        _cameraState.update { it.copy(files = it.files + file, selectedFile = file) }
    }

    /** Removes the photo shown; onRemoved runs once it is gone. */
    fun removeFile(onRemoved: () -> Unit = {}) {
        _cameraState.update { state ->
            val remaining = state.files.filter { it != state.selectedFile }
            state.copy(files = remaining, selectedFile = remaining.lastOrNull(), isEditing = false)
        }
        onRemoved()
    }

    /** The newest photo in the device's gallery, shown on the gallery button; null when none can be read. */
    fun getLastImageFromGallery(context: Context): Uri? = try {
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)) else null
        }
    } catch (e: SecurityException) {
        null
    }

    /** Stores a drawn-over bitmap as the image of the photo at imageUri. */
    fun saveImage(bitmap: Bitmap, imageUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val path = imageUri.path ?: return@launch
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            _cameraState.update { it.copy(isEditing = false, saveLines = false) }
        }
    }

    /** Draws the lines (drawn on a width x height canvas) over the local photo at imageUri. */
    fun saveLinesAndImageTogether(context: Context, imageUri: Uri, lines: List<Line>, width: Int, height: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val source = context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
                ?: return@launch
            replaceSelected(context, drawLines(source, lines, width, height))
        }
    }

    /** Draws the lines over an uploaded photo fetched from url, kept as a new local photo. */
    fun saveLinesFromUploadedFile(context: Context, url: String, lines: List<Line>, height: Int, width: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val source = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            } ?: run {
                _cameraState.update { it.copy(isEditing = false, saveLines = false) }
                return@launch
            }
            replaceSelected(context, drawLines(source, lines, width, height))
        }
    }

    private fun drawLines(source: Bitmap, lines: List<Line>, width: Int, height: Int): Bitmap {
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val scaleX = if (width > 0) result.width.toFloat() / width else 1f
        val scaleY = if (height > 0) result.height.toFloat() / height else 1f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
        lines.forEach { line ->
            paint.color = line.color.toArgb()
            paint.strokeWidth = line.strokeWidth.value * scaleX * 3
            canvas.drawLine(line.start.x * scaleX, line.start.y * scaleY, line.end.x * scaleX, line.end.y * scaleY, paint)
        }
        return result
    }

    private fun replaceSelected(context: Context, bitmap: Bitmap) {
        val out = java.io.File(context.cacheDir, "edited_${UUID.randomUUID()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = Uri.fromFile(out)
        _cameraState.update { state ->
            val edited = (state.selectedFile ?: File()).copy(
                uri = uri, file = out, preview = uri.toString(), url = null, name = out.name, createdLocally = true
            )
            state.copy(
                files = state.files.map { if (it == state.selectedFile) edited else it },
                selectedFile = edited,
                imageUri = uri,
                isEditing = false,
                saveLines = false,
            )
        }
    }
}
