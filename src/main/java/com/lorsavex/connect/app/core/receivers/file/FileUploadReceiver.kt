/*
 * Delivers the File carried by each upload broadcast it receives to the listener given at
 * construction.
 */
package com.lorsavex.connect.app.core.receivers.file

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lorsavex.connect.app.core.model.File

class FileUploadReceiver(private val listenerUpload: FileUploadBroadcastListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.extras != null) {
            // Intents without extras are ignored. When extras are present, FILE_ARG is expected to
            // hold a serialized File.
            val file = intent.getSerializableExtra(FILE_ARG) as File
            listenerUpload.onFileUploadProgressUpdated(file)
        }
    }

    companion object {
        /**
         * The action and extra key that senders and registrations must share. Both are literal
         * strings and are not built from the real package name.
         */
        const val FILE_BROADCAST = "packageName.file_broadcast"
        const val FILE_ARG = "packageName.file"

    }
}
