package com.lorsavex.connect.app.core.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri

import com.lorsavex.connect.app.R

import kotlinx.coroutines.delay

/**
 * Returns once DownloadManager reports STATUS_SUCCESSFUL (calling onComplete) or STATUS_FAILED. Cancelling
 * the coroutine stops the polling, but the download already handed to the system keeps running.
 */
suspend fun documentDownload(
    context: Context,
    url: String,
    fileName: String,
    onComplete: (() -> Unit)? = null
) {
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri).apply {
        setTitle(fileName)
        setDescription(context.getString(R.string.downloading_document))
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setDestinationInExternalFilesDir(context, null, fileName)
    }

    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val idDescarga = downloadManager.enqueue(request)

    // Poll every two seconds until the download has succeeded or failed
    while (true) {
        when (getDownloadStatus(context, idDescarga)) {
            DownloadManager.STATUS_SUCCESSFUL -> {
                onComplete?.invoke()
                return
            }
            DownloadManager.STATUS_FAILED -> return
        }
        delay(2000)
    }
}

/**
 * getColumnIndex can return -1, which lint flags when it is passed to getInt.
 */
@SuppressLint("Range")
private fun getDownloadStatus(context: Context, idDescarga: Long): Int {
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val query = DownloadManager.Query().setFilterById(idDescarga)
    val cursor = downloadManager.query(query)
    // Stays STATUS_FAILED when no row matches the id.
    var status = DownloadManager.STATUS_FAILED
    if (cursor.moveToFirst()) {
        status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
    }
    cursor.close()
    return status
}
