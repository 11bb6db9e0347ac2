/*
 * Runs a foreground service that takes attachment URI strings from its start intent, compresses
 * each one on a background coroutine, uploads it to an S3 bucket through TransferUtility, and then
 * posts the result to FilesRepository. The shared `files` list holds one File record per upload,
 * keyed by the transfer id as a string. Listener callbacks look that record up, change its status
 * and progress, and publish it through notifyUpdates. `pendingUploads` and `files` together decide
 * when removeFile stops the service, and setUpTransferUtility must run in onCreate before any
 * upload uses `transferUtility`.
 */
package com.lorsavex.connect.app.core.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.AttachmentsUtils
import com.lorsavex.connect.app.BuildConfig
import com.lorsavex.connect.app.core.utils.RxBusKt
import com.lorsavex.connect.app.core.utils.uploadCredentialsProvider
import com.lorsavex.connect.app.core.utils.uploadS3Client
import com.lorsavex.connect.app.core.utils.getMimeType
import com.lorsavex.connect.app.v2.features.feature_attachments.domain.repository.FilesRepository
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.util.HttpUtils

import dagger.hilt.android.AndroidEntryPoint

import java.time.Instant
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Each upload moves LOCAL, then AWS, then LORSAVEX, or to FAILED at either step. Every change is
 * broadcast locally and also sent on RxBusKt.
 */
@AndroidEntryPoint(Service::class)
class FileUploaderService : Hilt_FileUploaderService() {

    companion object {
        private const val NOTIFICATION_ID = -252925141
        private const val CHANNEL_ID = "ATTACHMENTS_CHANNEL"
        const val TAG = "FileUploaderService"
        const val ATTACHMENTS_ARG = "attachments_arg"
    }

    @Inject
    lateinit var fileRepository: FilesRepository
    /**
     * Assigned only in onCreate, so it is always set before onStartCommand can start uploads.
     */
    private lateinit var transferUtility: TransferUtility
    /**
     * Guarded by synchronized(files) on every access, because coroutines on Dispatchers.Default
     * and transfer callbacks both read and change it.
     */
    private val files = mutableListOf<File>()
    /**
     * Counts uploads that have been launched but have not yet had their record added, so that
     * removeFile does not stop the service while a compression is still running.
     */
    private val pendingUploads = AtomicInteger(0)
    /**
     * Cancelled in onDestroy, which also drops any repository upload that is still in flight.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Default + Job())


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        setUpTransferUtility()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true removes the foreground notification as well.
        stopForeground(true)
        stopSelf()
        serviceScope.cancel()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing extra becomes an empty list, which makes processUris stop the service at once.
        val attachmentUris = intent.getStringArrayListExtra(ATTACHMENTS_ARG)
        // startForeground runs before any upload begins, so the service is in the foreground for
        // the whole upload.
        displayNotification()
        processUris(attachmentUris ?: listOf())
        return START_NOT_STICKY
    }

    private fun addNewFile(id: String, uploadKey: String, uri: String) {
        // The id is the transfer id, and idBeforeUpload and uploadKey both hold the S3 object key;
        // the media type is detected from the URL-encoded path.
        val file = File(
            id = id,
            idBeforeUpload = uploadKey,
            uploadKey = uploadKey,
            isVideo = HttpUtils.urlEncode(uri, true).getMimeType() == File.MimeTypes.VIDEO,
            isImage = HttpUtils.urlEncode(uri, true).getMimeType() == File.MimeTypes.PHOTO,
            url = uri,
            status = File.Status.LOCAL
        )
        synchronized(files) { files.add(file) }
        Log.i(TAG, "New file created: $id")
        notifyUpdates(file)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only once, and later starts reuse it.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "AWS File Uploader",
                NotificationManager.IMPORTANCE_NONE
            );
            notificationManager.createNotificationChannel(channel);
        }
    }

    private fun deleteAttachment(path: String) {
        val file = java.io.File(path)
        file.delete()
    }

    private fun displayNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        // Shares the one NOTIFICATION_ID, so each start replaces the same notification.
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(applicationContext.getString(R.string.file_uploader_notification_title))
            .setContentText(applicationContext.getString(R.string.file_uploader_notification_text))
            .setSmallIcon(R.drawable.icon_lorsavex_logo)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun getFile(id: String?): File? {
        return synchronized(files) { files.firstOrNull { it.id == id } }
    }

    private fun getFileKey(file: java.io.File): String {
        // The key is the current time plus the file name, for example a millisecond value of 123
        // and "photo.jpg" give "123photo.jpg". On API 26 and later, Instant's ISO text is used
        // instead of milliseconds.
        val id = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Instant.now()
        } else {
            Date().time
        }
        return id.toString() + file.name
    }

    private fun notifyUpdates(file: File) {
        Log.i(TAG, "File updated (${file.id}): ${file.status.name}")
        // send Broadcast
        val intent = Intent("packageName.file_broadcast")
        intent.putExtra("packageName.file", file)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        // Send event
        RxBusKt.send(file)
    }

    private fun processUris(attachmentUris: List<String>) {
        // With no URIs there is nothing to track, so the service stops immediately.
        if (attachmentUris.isEmpty()) {
            onDestroy()
            return
        }
        attachmentUris.forEach { attachmentUri ->
            Log.i(TAG, "Uri: $attachmentUri")
            // The count goes up before launch, so it is already nonzero by the time any removeFile
            // runs.
            pendingUploads.incrementAndGet()
            serviceScope.launch {
                val file = AttachmentsUtils.getCompressedFile(attachmentUri, 80, applicationContext)
                uploadToAmazon(file, attachmentUri)
                // uploadToAmazon has already added the record by this point, so either the list or
                // the counter keeps the service alive. The transfer itself keeps running
                // asynchronously after this.
                pendingUploads.decrementAndGet()
                // A URI that contains "temp_google_photos_image" is treated as a local path and
                // deleted once it has been handed to the transfer.
                if (attachmentUri.contains("temp_google_photos_image")) {
                    java.io.File(attachmentUri).delete()
                }
            }
        }
    }

    private fun removeFile(id: String?) {
        synchronized(files) {
            files.removeAll { it.id == id }
            // The service stops itself once the last tracked file is removed and no upload is
            // still being prepared, whether its upload succeeded or failed.
            if (files.isEmpty() && pendingUploads.get() == 0) {
                onDestroy()
            }
        }
    }

    private fun setUpTransferUtility() {
        // The region, identity pool and bucket all come from BuildConfig, so they are fixed per
        // build.
        val regions = Regions.fromName(BuildConfig.AWS_REGION)
        val credentialsProvider = uploadCredentialsProvider(
            applicationContext,
            BuildConfig.AWS_IDENTITY_POOL_ID,
            regions
        )
        val region = Region.getRegion(regions)
        val s3Client = uploadS3Client(credentialsProvider, region)
        transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .context(applicationContext)
            .build()
    }

    private fun uploadFileToLorsavex(file: File) {
        serviceScope.launch {
            // Runs on serviceScope, so onDestroy can cancel it.
            when (val resource = fileRepository.uploadFile(file)) {
                is Resource.Success -> {
                    // On Success the returned data is asserted non-null and marked LORSAVEX, the
                    // final stage.
                    val uploadedFile = resource.data!!.apply {
                        status = File.Status.LORSAVEX
                    }
                    notifyUpdates(uploadedFile)
                    // Removal is keyed on the returned file's idBeforeUpload rather than on
                    // `file.id`.
                    removeFile(uploadedFile.idBeforeUpload)
                }

                is Resource.Error -> {
                    // A failure is reported only if the record is still tracked.
                    getFile(file.id)?.let { awsFile ->
                        awsFile.status = File.Status.FAILED
                        notifyUpdates(awsFile)
                        removeFile(file.id)
                    }
                }
            }
        }
    }

    fun uploadToAmazon(file: java.io.File, ogFile: String) {
        // The transfer starts when upload returns, and its id becomes the record id that every
        // callback uses for lookup.
        val uploadObserver = transferUtility.upload(BuildConfig.AWS_UPLOADS_BUCKET, getFileKey(file), file)
        addNewFile(uploadObserver.id.toString(), uploadObserver.key, file.path)
        // The listener is attached after addNewFile, so callbacks find the record through getFile.
        uploadObserver.setTransferListener(object : TransferListener {
            override fun onStateChanged(fileId: Int, state: TransferState) {
                when (state) {
                    TransferState.COMPLETED -> {
                        Log.i(TAG, "File ($fileId) state changed: $state")
                        // Inside this lambda `file` is the tracked model; it is handed on to the
                        // repository upload with status AWS.
                        getFile(fileId.toString())?.let { file ->
                            file.uploadProgress = 100
                            file.status = File.Status.AWS
                            notifyUpdates(file)
                            uploadFileToLorsavex(file)
                        }
                    }

                    TransferState.FAILED -> {
                        Log.i(TAG, "File ($fileId) state changed: $state")
                        getFile(fileId.toString())?.let { awsFile ->
                            awsFile.uploadProgress = 0
                            awsFile.status = File.Status.FAILED
                            notifyUpdates(awsFile)
                            removeFile(awsFile.id)
                        }
                    }

                    else -> {
                        // Intermediate states keep the local files
                        return
                    }
                }
                // Only COMPLETED and FAILED reach here, and at this point `file` is again the
                // compressed java.io.File parameter. Both the compressed copy and the original
                // path are deleted.
                deleteAttachment(file.path)
                deleteAttachment(ogFile)
            }

            override fun onProgressChanged(fileId: Int, bytesCurrent: Long, bytesTotal: Long) {
                // Percent is worked out in Long arithmetic, for example 512 of 2048 bytes gives
                // 25. A zero or unknown total reports 0 instead of dividing by zero.
                val percentDone = if (bytesTotal > 0) {
                    (bytesCurrent * 100 / bytesTotal).toInt()
                } else 0
                Log.i(TAG, "File ($fileId) progress: $percentDone")
                getFile(fileId.toString())?.let { file ->
                    file.uploadProgress = percentDone
                    // Every progress tick is broadcast, not just changes in status.
                    notifyUpdates(file)
                }
            }

            override fun onError(fileId: Int, ex: Exception) {
                Log.i(TAG, "File ($fileId) status: ERROR!")
                // Marks the upload FAILED like the FAILED state does, but it leaves the local
                // files in place.
                getFile(fileId.toString())?.let { awsFile ->
                    awsFile.uploadProgress = 0
                    awsFile.status = File.Status.FAILED
                    notifyUpdates(awsFile)
                    removeFile(awsFile.id)
                }
            }
        })
    }
}
