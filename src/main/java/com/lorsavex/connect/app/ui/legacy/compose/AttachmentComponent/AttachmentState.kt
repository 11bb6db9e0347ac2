/*
 * Holds the attached files, a refresh flag that is only ever flipped, and a photo URI.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import android.net.Uri
import com.lorsavex.connect.app.core.model.File

data class AttachmentState(
    var attachments: List<File> = emptyList(),
    var refresh: Boolean = false,
    var photoURI: Uri? = null,
)
