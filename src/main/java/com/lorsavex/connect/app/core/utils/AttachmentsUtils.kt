/*
 * Lets the user choose or capture files with the Matisse picker, then hands the chosen file paths
 * to FileUploaderService as a foreground service. Callers launch the picker with
 * loadFileFromDevice. They then pass the result whose request code is MATISSE_REQUEST_CODE to
 * processResult, which checks every extension before starting the upload. Content URIs from a
 * document picker take a separate path: startFileUploadServiceForDoc first copies them into the
 * cache directory, because the service is only given file paths under "attachments_arg".
 */
package com.lorsavex.connect.app.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.services.FileUploaderService
import com.lorsavex.connect.app.core.utils.extensions.getFileName
import com.amazonaws.util.HttpUtils
import com.amazonaws.util.IOUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import id.zelory.compressor.Compressor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object AttachmentsUtils {

    /**
     * Callers must compare the result's request code with this value before calling processResult.
     */
    const val MATISSE_REQUEST_CODE = 2034

    fun loadFileFromDevice(activity: Activity, capture: Boolean = true, maxSelected: Int = 1) {
        val matisse = Matisse.from(activity)
        launchMatisse(matisse, activity, capture, maxSelected)
    }

    /**
     * requireContext throws if the fragment is not attached, because the picker needs resources
     * for the grid size.
     */
    fun loadFileFromDevice(fragment: Fragment, capture: Boolean = true, maxSelected: Int = 1) {
        val matisse = Matisse.from(fragment)
        launchMatisse(matisse, fragment.requireContext(), capture, maxSelected)
    }

    /**
     * One unknown extension rejects the whole selection. An empty list returns true.
     */
    private fun areValidFormats(uris: List<String>): Boolean {
        uris.forEach {
            // With the path flag set to true, the path is URL-encoded while its slashes are kept,
            // and the extension is then read from the encoded string.
            val encodedUrl = HttpUtils.urlEncode(it,true)
            val mimeType = encodedUrl.getMimeType()
            if (mimeType == File.MimeTypes.UNKNOWN) {
                return false
            }
        }
        return true
    }

    /**
     * Numbered selection is turned on only when more than one item may be picked. Captured photos
     * are saved through the file provider named in CaptureStrategy.
     */
    private fun launchMatisse(matisse: Matisse, context: Context, capture: Boolean = true, maxSelected: Int = 1) {
        matisse
            .choose(MimeType.ofAll(), false)
            .capture(capture)
            .countable(maxSelected > 1)
            .maxSelectable(maxSelected)
            .captureStrategy(
                CaptureStrategy(true, "com.lorsavex.connect.app")
            )
            .gridExpectedSize(
                context.resources.getDimensionPixelSize(R.dimen.grid_expected_size)
            )
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .forResult(MATISSE_REQUEST_CODE)
    }

    /**
     * Only PHOTO paths are recompressed, as JPEG at the given quality. Other types, and any
     * exception during compression, return a File for the original path. For example, "clip.mp4"
     * comes back unchanged.
     */
    fun getCompressedFile(uri: String, quality: Int, context: Context): java.io.File {
        return try {
            if (uri.getMimeType() == File.MimeTypes.PHOTO) {
                Compressor(context)
                    .setQuality(quality)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToFile(java.io.File(uri))
            }else{
                java.io.File(uri)
            }

        } catch (e: Exception) {
            java.io.File(uri)
        }

    }

    /**
     * isValidData is called exactly once: true after the upload has been started, false if any
     * path failed the format check.
     */
    fun processResult(context: Context, data: Intent?, isValidData: (Boolean) -> Unit) {
        Matisse.obtainPathResult(data).run {
            if (areValidFormats(this)) {
                startFileUploadService(context, this)
                true
            } else false
        }.apply { isValidData(this) }
    }

    fun startFileUploadService(context: Context, selectedAttachmentsUris: List<String>) {
        // A service started this way must call startForeground shortly after it starts, or Android
        // stops it.
        ContextCompat.startForegroundService(
            context,
            Intent(context, FileUploaderService::class.java).apply {
                putStringArrayListExtra("attachments_arg", ArrayList(selectedAttachmentsUris))
            })
    }

    /**
     * Copies the URI's content into cacheDir under its display name. The copy overwrites any file
     * with the same name, and its absolute path is what gets uploaded.
     */
    @Throws(IOException::class)
    fun startFileUploadServiceForDoc(context: Context, uri: Uri) {
        val parcelFileDescriptor =
            context.contentResolver.openFileDescriptor(uri, "r", null)
        // If the descriptor is null, nothing is copied, no upload starts and no exception is
        // thrown.
        parcelFileDescriptor?.use {
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            val inputStream = FileInputStream(fileDescriptor)

            //Create destination storage
            val fileName: String? = context.contentResolver.getFileName(uri)
            val destFile = java.io.File(context.cacheDir, fileName)
            // The trailing separator stops a sibling such as "cache2" from matching the prefix. A
            // name like "../x" canonicalizes outside the cache directory and is rejected with
            // IOException.
            val cacheDirPath = context.cacheDir.canonicalPath + java.io.File.separator
            if (!destFile.canonicalPath.startsWith(cacheDirPath)) {
                throw IOException("Invalid file name: $fileName")
            }
            FileOutputStream(destFile).use { out -> IOUtils.copy(inputStream, out) }
            ContextCompat.startForegroundService(
                context,
                Intent(context, FileUploaderService::class.java).apply {
                    putStringArrayListExtra("attachments_arg", ArrayList(listOf(destFile.absolutePath)))
                }
            )
        }
    }

}
