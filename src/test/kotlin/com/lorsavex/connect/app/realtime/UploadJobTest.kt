/*
 * Runs a picked file through AttachmentsUtils.processResult, which validates it and starts
 * FileUploaderService. The test then builds that service by hand and collects every File the
 * service broadcasts locally to FileUploadReceiver, until one reaches LORSAVEX or FAILED or 30
 * seconds pass. The last update must be registered with a new id, keep the first id in
 * idBeforeUpload and carry a URL serving the picked bytes. A file of unknown type must be refused
 * without starting any service.
 */
package com.lorsavex.connect.app.realtime

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.receivers.file.FileUploadBroadcastListener
import com.lorsavex.connect.app.core.receivers.file.FileUploadReceiver
import com.lorsavex.connect.app.core.services.FileUploaderService
import com.lorsavex.connect.app.core.utils.AttachmentsUtils
import com.lorsavex.connect.app.testing.LoggedIn
import android.content.IntentFilter
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A picked attachment's upload: the picker's answer handed to AttachmentsUtils starts FileUploaderService, which puts
 * the file in S3 with Cognito credentials (TransferUtility) and then registers it with LorsavexAWSFileUploadMutation,
 * broadcasting each stage to the screens' FileUploadReceiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UploadJobTest {

    @Test
    fun pickedFileGoesToS3AndThenToTheBackend() {
        LoggedIn.prefs()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A .pdf name with matching content, so the picker's answer is a type the upload accepts.
        val picked = java.io.File(app.filesDir, "rt-receipt.pdf").apply { writeText("%PDF-1.4 receipt 204") }
        val updates = mutableListOf<File>()
        // Registered before the upload starts, so the first stage's broadcast is not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(
            FileUploadReceiver(object : FileUploadBroadcastListener {
                override fun onFileUploadProgressUpdated(file: File) { updates += file }
            }), IntentFilter(FileUploadReceiver.FILE_BROADCAST))

        var valid: Boolean? = null
        // The callback reports whether the pick was accepted; true is required before a service
        // can be expected.
        AttachmentsUtils.processResult(app, Intent().setData(Uri.fromFile(picked))) { valid = it }
        assertEquals(true, valid)
        val start = shadowOf(app).nextStartedService
        // Robolectric only records the service intent; it is created and given one start command,
        // startId 1.
        Robolectric.buildService(FileUploaderService::class.java, start).create().startCommand(0, 1)

        val end = System.currentTimeMillis() + 30000
        // Polls until a final status appears or the deadline passes, settling the looper between
        // checks.
        while (updates.none { it.status == File.Status.LORSAVEX || it.status == File.Status.FAILED } && System.currentTimeMillis() < end) {
            LoggedIn.settle(500)
        }
        // Taken from the first update: the upload key the file goes to S3 under, which must become
        // its registered name.
        val key = updates.first().uploadKey
        // (a local broadcast hands the service's own File on, so earlier updates show its latest stage)
        val registered = updates.last()
        assertEquals(File.Status.LORSAVEX, registered.status)
        assertTrue(updates.none { it.status == File.Status.FAILED })
        // Registration gives a non-empty id that differs from the one the file had before the
        // upload.
        assertTrue(!registered.id.isNullOrEmpty() && registered.id != updates.first().id)
        assertEquals(updates.first().id, registered.idBeforeUpload)
        assertEquals(key, registered.name)
        // Reading the registered URL must return exactly the bytes written to the picked file.
        assertArrayEquals("%PDF-1.4 receipt 204".toByteArray(), URL(registered.url).readBytes())
    }

    @Test
    fun aPickOfUnknownTypeStartsNoUpload() {
        LoggedIn.prefs()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The .xyz extension makes the pick one of unknown type.
        val picked = java.io.File(app.filesDir, "rt-notes.xyz").apply { writeText("?") }
        var valid: Boolean? = null
        AttachmentsUtils.processResult(app, Intent().setData(Uri.fromFile(picked))) { valid = it }
        assertEquals(false, valid)
        // A refused pick starts no service at all.
        assertEquals(null, shadowOf(app).nextStartedService)
    }
}
