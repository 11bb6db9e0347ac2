/*
 * Callback through which FileUploadReceiver hands over each File from an upload broadcast.
 */
package com.lorsavex.connect.app.core.receivers.file

import com.lorsavex.connect.app.core.model.File

interface FileUploadBroadcastListener {
    fun onFileUploadProgressUpdated(file: File)
}
