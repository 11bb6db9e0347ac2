/*
 * Holds a file's identity, storage keys, media-kind flags, playback position and upload state as a
 * serializable record. The uri field is transient, so Java serialization skips it. Equality and
 * hashing use only id and status, and the preview address falls back across three fields.
 */
package com.lorsavex.connect.app.core.model

import android.net.Uri
import java.io.Serializable

data class File(
    var id: String? = null,
    var key: String? = null,
    var file: java.io.File? = null,
    @Transient
    var uri: Uri? = null,
    var preview: String? = null,
    var thumb: String? = null,
    var url: String? = null,
    var isVideo: Boolean = false,
    var isImage: Boolean = false,
    var isAudio: Boolean = false,
    var isDocument: Boolean = false,
    var durationSeconds: Int? = null,
    var durationCurrent: Int? = null,
    var isPlaying: Boolean = false,
    var transcodingStatus: String? = null,
    var uploadProgress: Int = 0,
    var uploadKey: String? = null,
    var idBeforeUpload: String? = null,
    var status: Status = Status.ATTACHED,
    var name: String? = null,
    var createdLocally: Boolean = false
) : Serializable {

    enum class MimeTypes {
        PHOTO, VIDEO, FILE, UNKNOWN
    }

    enum class PhotoMimeType {
        PNG, JPG, JPEG, WEBP
    }

    enum class VideoMimeType {
        WEBM, GIF, AVI, MOV, MP4, M4P, M4V, MPG, MPEG, MPV
    }

    enum class FilesMimeType {
        PDF, DOC, DOCX, TEXT, XLS, XLSX, PPT, PPTX, CSV
    }

    enum class Status {
        LOCAL, AWS, LORSAVEX, ATTACHED, FAILED, REMOVED
    }

    // Files are considered the same when both id and status match
    override fun equals(other: Any?): Boolean {
        return if (other is File) {
            // Two files with null ids and the same status compare equal, while one id under two
            // different statuses does not.
            id == other.id && status == other.status
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Matches equals by hashing only id and status, and a null id contributes 0.
        return 31 * (id?.hashCode() ?: 0) + status.hashCode()
    }

    /**
     * Empty strings are skipped like null, so an empty preview with thumb set returns thumb.
     */
    fun getPreviewUrl(): String? = when {
        !preview.isNullOrEmpty() -> preview
        !thumb.isNullOrEmpty() -> thumb
        !url.isNullOrEmpty() -> url
        else -> null
    }
}
