/*
 * Sorts a path or URL string into PHOTO, VIDEO, FILE or UNKNOWN by its extension. The extension is
 * compared, ignoring case, with the constant names of three enums, checked in a fixed order of
 * photo, video, then file. The first match wins, so an extension listed in two enums gets the
 * earlier category.
 */
@file:JvmName("AttachmentsUtilsKt")

package com.lorsavex.connect.app.core.utils

import android.webkit.MimeTypeMap
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.File.MimeTypes
import com.lorsavex.connect.app.core.model.File.MimeTypes.FILE
import com.lorsavex.connect.app.core.model.File.MimeTypes.PHOTO
import com.lorsavex.connect.app.core.model.File.MimeTypes.UNKNOWN
import com.lorsavex.connect.app.core.model.File.MimeTypes.VIDEO

fun String?.getMimeType(): MimeTypes {
    // A null receiver is UNKNOWN rather than an exception.
    return if (this == null) MimeTypes.UNKNOWN
    else {
        // Spaces are removed before the extension is extracted, so "a b.jpg" is read as "ab.jpg".
        val extension = MimeTypeMap.getFileExtensionFromUrl(this.replace(" ", ""))
        val photoMimeTypes = File.PhotoMimeType.values().toList()
        val videoMimeTypes = File.VideoMimeType.values().toList()
        val filesMimeTypes = File.FilesMimeType.values().toList()

        photoMimeTypes.forEach {
            if (extension.equals(it.name, true)) {
                return PHOTO
            }
        }

        videoMimeTypes.forEach {
            if (extension.equals(it.name, true)) {
                return VIDEO
            }
        }

        filesMimeTypes.forEach {
            if (extension.equals(it.name, true)) {
                return FILE
            }
        }

        // Reached when nothing matches, including when the extension is empty.
        UNKNOWN
    }
}
