/*
 * Captures the current activity window as a PNG, saves it to the shared Pictures collection
 * through MediaStore and returns it wrapped in the app's File model. takeScreenshot first renders
 * the window's root view into a bitmap, then getFileFromBitmap inserts a MediaStore entry, writes
 * the compressed image and fills in a File marked as a locally created image. If capturing or
 * writing throws, the error is logged and null comes back, so the chain stops there.
 */
package com.lorsavex.connect.app.core.utils.screenshots

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.getFileFromUriDos

class ScreenshotHelper(private val context: Context) {

    private fun getFileFromBitmap(
        bitmap: Bitmap,
    ): File? {
        var file: File?
        with(
            File()
        ) {
            // The millisecond timestamp keeps names apart across calls; the same string becomes
            // the display name, the key and the name.
            val name = "bug_report_screenshot" + "_" + System.currentTimeMillis() + ".png"
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            // The Uri from this insert is the target of the write below and is stored on the
            // returned File.
            val imageUri =
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )

            // A failure to open the stream or compress the bitmap returns null before any File
            // field is set.
            try {
                imageUri?.let {
                    context.contentResolver.openOutputStream(it)
                }?.use { outputStream ->
                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        outputStream
                    )
                }
            } catch (e: Exception) {
                Log.e("ScreenshotHelper", "Error saving screenshot", e)
                return null
            }

            this.key = name
            // This is only set when the insert produced a Uri; otherwise file and uri both stay
            // null.
            this.file = imageUri?.let { getFileFromUriDos(context, it) }
            this.uri = imageUri
            this.isImage = true
            this.name = name
            this.status = File.Status.LOCAL
            this.createdLocally = true
            file = this
        }
        return file
    }

    private fun getScreenshotFromView(view: View): Bitmap? {
        // Create a bitmap of the view
        var screenshot: Bitmap? = null
        try {
            // The view is drawn into its drawing cache, which createBitmap turns into the returned
            // bitmap, and the cache is switched off afterwards.
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            screenshot = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
        } catch (e: Exception) {
            // On failure null is returned, and takeScreenshot then skips saving.
            Log.e("ScreenshotHelper", "Error taking screenshot", e)
        }
        return screenshot
    }

    fun takeScreenshot(activity: Activity): File? {
        // The decor view's root view covers the whole window, not just one content view.
        val view = activity.window.decorView.rootView
        return getScreenshotFromView(view)?.let { getFileFromBitmap(it) }
    }
}
