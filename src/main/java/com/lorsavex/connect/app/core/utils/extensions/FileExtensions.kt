/*
 * Resolves content URIs into display names, filesystem paths and temporary MediaStore copies, and
 * recognises photo-provider URIs. Each query helper opens a cursor on the app's ContentResolver,
 * reads one column from the first row and closes the cursor before returning.
 * getTempGooglePhotosImage decodes the image behind a URI into a Bitmap and passes it to
 * getTempGooglePhotosUri. That function inserts the Bitmap into the shared image store under a
 * random title and returns the new entry's URI.
 */
package com.lorsavex.connect.app.core.utils.extensions

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.UUID

/**
 * Reads the MediaStore DATA column of the first row that matches selection. Returns null when the
 * query gives no cursor or no rows, and the finally block closes the cursor on both paths.
 */
private fun getDataColumn(
    context: Context,
    uri: Uri,
    selection: String?,
    selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    val column = MediaStore.Images.Media.DATA
    val projection = arrayOf(column)
    try {
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex: Int = cursor.getColumnIndexOrThrow(column)
            val filePath = cursor.getString(columnIndex)
            return filePath
        }
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Returns the DISPLAY_NAME of the first row. Returns an empty string when there is no cursor, the
 * column is absent or there are no rows.
 */
@SuppressLint("Range")
fun ContentResolver.getFileName(fileUri: Uri): String {
    var name = ""
    val returnCursor = this.query(fileUri, null, null, null, null)
    if (returnCursor != null) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex >= 0 && returnCursor.moveToFirst()) {
            name = returnCursor.getString(nameIndex) ?: ""
        }
        returnCursor.close()
    }
    return name
}

fun getRealPathFromURI(context: Context, contentUri: Uri?): String? {
    if(contentUri == null) {return null}
    var cursor: Cursor? = null
    // Every exception is caught and becomes null, such as getColumnIndexOrThrow on a missing DATA
    // column or a read from an empty cursor.
    return try {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        cursor = context.contentResolver.query(contentUri, proj, null, null, null)
        val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        cursor?.moveToFirst()

        if(column_index != null) {
            cursor?.getString(column_index)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    } finally {
        cursor?.close()
    }
}

const val TEMP_GOOGLE_PHOTOS_IMAGE = "temp_google_photos_image"

/**
 * Returns null for a null URI, a URI without an authority, an undecodable stream or a
 * FileNotFoundException. Other exceptions propagate after the stream is closed.
 */
fun getTempGooglePhotosImage(context: Context, uri: Uri?): Uri? {
    if(uri == null) return null
    if(uri.authority == null) return null

    var inputStream: InputStream? = null
    return try {
        inputStream = context.contentResolver.openInputStream(uri)
        BitmapFactory.decodeStream(inputStream)?.let { getTempGooglePhotosUri(context, it) }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        null
    } finally {
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Get a URI representation of a Bitmap, wrapping it to an image and
 * inserting the representation into Media.Images.
 */
private fun getTempGooglePhotosUri(inContext: Context, inImage: Bitmap): Uri {
    val bytes = ByteArrayOutputStream()
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    // The random UUID suffix gives each call a distinct title.
    val path = MediaStore.Images.Media.insertImage(
        inContext.contentResolver,
        inImage,
        TEMP_GOOGLE_PHOTOS_IMAGE + UUID.randomUUID(),
        null
    )
    return Uri.parse(path)
}

fun isNewGooglePhotosUri(uri: Uri?): Boolean {
    // A null uri becomes the string "null", so the check returns false.
    return uri.toString().contains("com.google.android.apps.photos.contentprovider")
}
