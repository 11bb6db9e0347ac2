package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Log
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.lorsavex.connect.app.BuildConfig
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.utils.uploadCredentialsProvider
import com.lorsavex.connect.app.core.utils.uploadS3Client
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.FullScreenAttachmentActivity

// The chat's attachment upload path: a picked / recorded file is added to the selected files,
// uploaded to S3 (uploadFileToS3, its transfer id becomes the file id), and when the transfer
// completes the OnProgressListener registers it with the backend (uploadFileToLorsavex), which
// swaps the selected file for the registered one; a failed or cancelled transfer reaches it too,
// and the file ends FAILED unregistered. Voice notes are sent as soon as they are registered
// (uploadAudioToLorsavex).

/** The listener SendAudioAction hands to uploadFileToS3: registers and sends the voice note. */
internal typealias AudioUploadListener = ChatMessageListOnProgressListener

/** Display name of a content Uri; "" when the provider gives none. */
internal fun getFileName(uri: Uri, context: Context): String {
    var fileName = ""
    runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) fileName = cursor.getString(nameIndex) ?: ""
            }
        }
    }
    if (fileName.isEmpty()) fileName = uri.lastPathSegment ?: ""
    return fileName
}

/**
 * Uploads [file] (file.file, under file.key) to the uploads bucket. The transfer id becomes
 * file.id, which the listeners use to find the file again. COMPLETED reaches
 * [listener].onFinished, and so do FAILED and CANCELED, with the file marked FAILED so that
 * uploadFileToLorsavex does not register it; errors are also logged.
 */
internal fun uploadFileToS3(context: Context, file: File, listener: OnProgressListener?) {
    val localFile = file.file ?: return
    val credentialsProvider = uploadCredentialsProvider(
        context.applicationContext,
        BuildConfig.AWS_IDENTITY_POOL_ID,
        Regions.fromName(BuildConfig.AWS_REGION)
    )
    val transferUtility = TransferUtility.builder()
        .context(context)
        .defaultBucket(BuildConfig.AWS_UPLOADS_BUCKET)
        .s3Client(uploadS3Client(credentialsProvider))
        .build()
    file.uploadKey = file.key
    file.status = File.Status.LOCAL
    val observer = transferUtility.upload(BuildConfig.AWS_UPLOADS_BUCKET, file.key, localFile)
    file.id = observer.id.toString()
    observer.setTransferListener(object : TransferListener {
        override fun onStateChanged(id: Int, state: TransferState) {
            if (state == TransferState.COMPLETED) listener?.onFinished(id)
            if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                file.status = File.Status.FAILED
                listener?.onFinished(id)
            }
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            if (bytesTotal <= 0L) return
            listener?.onProgress(((bytesCurrent * 100) / bytesTotal).toInt())
        }

        override fun onError(id: Int, ex: Exception) {
            Log.e("ChatUpload", "S3 upload failed", ex)
        }
    })
}

/** Registers an S3-uploaded selected file with the backend (see ChatViewModel.uploadFileToLorsavex). */
internal fun uploadFileToLorsavex(file: File?, viewModel: ChatViewModel) {
    viewModel.uploadFileToLorsavex(file)
}

/** Registers a recorded voice note and sends it to [roomID] as a message without text. */
internal fun uploadAudioToLorsavex(file: File?, roomID: String, viewModel: ChatViewModel) {
    viewModel.uploadFileToLorsavex(file) { viewModel.sendMessage("", roomID) }
}

// The recording path SendAudioAction reads back (cache dir path + "chataudio.mp3", no separator,
// as SendAudioAction builds it).
private fun recordingPath(activity: Activity): String =
    activity.externalCacheDir?.absolutePath + "chataudio.mp3"

private var chatRecorder: MediaRecorder? = null

/** Starts recording a voice note into the recording path; marks the room as recording. */
internal fun startRecordingAudio(activity: Activity, viewModel: ChatViewModel) {
    stopRecorderQuietly()
    val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(activity) else @Suppress("DEPRECATION") MediaRecorder()
    try {
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOutputFile(recordingPath(activity))
        recorder.prepare()
        recorder.start()
        chatRecorder = recorder
        viewModel.updateIsRecordingAudio(true)
    } catch (e: Exception) {
        Log.e("ChatAudio", "Recording could not start", e)
        recorder.release()
        viewModel.updateIsRecordingAudio(false)
    }
}

/** Stops the recording; [onStopped] runs only when a recording was finished and saved. */
internal fun stopRecordingAudio(activity: Activity, viewModel: ChatViewModel, onStopped: () -> Unit) {
    val saved = stopRecorderQuietly()
    viewModel.updateIsRecordingAudio(false)
    if (saved) onStopped()
}

private fun stopRecorderQuietly(): Boolean {
    val recorder = chatRecorder ?: return false
    chatRecorder = null
    return try {
        recorder.stop()
        true
    } catch (e: RuntimeException) {
        // stop() throws when nothing was recorded (released too fast).
        false
    } finally {
        recorder.release()
    }
}

/**
 * A tap on a message: a voice note plays, an image or video opens full screen; text-only
 * messages do nothing.
 */
internal fun handleMessageClick(chatMessageList: ChatMessageList, message: ChatMessage) {
    val node = message.node ?: return
    val file = node.files?.firstOrNull() ?: return
    when {
        file.isAudio -> chatMessageList.viewModel.playAudioFromUrl(file.url ?: "", node)
        file.isImage || file.isVideo -> {
            val context = chatMessageList.context ?: return
            context.startActivity(
                Intent(context, FullScreenAttachmentActivity::class.java).putExtra("file", file)
            )
        }
    }
}

/** Asks whether to send the voice note just recorded: Send runs [onConfirm], Cancel [onDismiss]. */
@Composable
internal fun SendAudioAlertDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text("\uD83C\uDFA4 " + stringResource(R.string.send) + "?") },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.send)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}
