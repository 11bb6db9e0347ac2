package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The file a camera capture is written to (handed to the camera through the app's FileProvider):
 * a new, empty .jpg in the app's external Pictures folder, or in the cache folder when there is no
 * external storage. Both folders are FileProvider paths.
 */
fun createImageFile(context: Context): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", folder)
}
