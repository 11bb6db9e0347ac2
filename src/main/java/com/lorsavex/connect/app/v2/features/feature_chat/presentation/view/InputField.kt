/*
 * Renders the chat input row: attach button, mention-aware text input, and a trailing control that
 * is either a hold-to-record mic or the send button. Gallery picks are copied on the IO dispatcher
 * by createChatFile, then added to the selected files and uploaded. Camera shots are written to a
 * file chosen just before launch. The text lives in local state; the draft and editing effects
 * overwrite it and bump inputGeneration so the input is rebuilt. The parent's gallery and camera
 * flags are set back to false before launching, so each request opens its screen once.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Vibrator
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.core.content.ContextCompat
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import com.lorsavex.connect.app.core.model.File
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.AlkMentionInputV2
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The message composer of a room: text with @-mentions of the room's users, the attachment button
 * (opens the attachment sheet) and send. Sending edits the message being edited, if any, and
 * otherwise sends a new message (replying to the message being replied to). The text is kept as
 * the room's draft while typing and is reset after sending, when a draft is loaded and when an
 * edit starts. A gallery or camera request from the attachment sheet is acknowledged here.
 */
@Composable
internal fun InputField(
    viewModel: ChatViewModel,
    roomId: String,
    fragmentActivity: FragmentActivity,
    mentionUsers: List<User>,
    openingGallery: Boolean,
    onOpeningGalleryChanged: (Boolean) -> Unit,
    openingCamera: Boolean,
    onOpeningCameraChanged: (Boolean) -> Unit,
    onSendAudioDismissed: () -> Unit,
    onSendAudio: () -> Unit = {},
) {
    // The State object itself is kept because the upload listeners and expandAttachmentSheet
    // receive the holder rather than a snapshot of the value.
    val chatStateHolder = viewModel.chatState.collectAsStateWithLifecycle()
    val chatState by chatStateHolder
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Gallery: picked images / videos join the selected files and upload to S3; when a transfer
    // completes, InputFieldLauncherListener registers the file with the backend.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        coroutineScope.launch {
            // URIs are handled in order. One that cannot be copied gives null and is skipped while
            // the rest continue. Adding to the selection and starting the upload run back on the
            // composition scope after the IO copy.
            uris.forEach { uri ->
                withContext(Dispatchers.IO) { createChatFile(context, uri) }?.let { file ->
                    viewModel.addSelectedFiles(file)
                    uploadFileToS3(context, file, InputFieldLauncherListener(viewModel, chatStateHolder))
                }
            }
        }
    }
    // Camera: the picture is written to a cache file shared through the app's FileProvider.
    val cameraFile = remember { mutableStateOf<java.io.File?>(null) }
    // TakePicture reports whether the camera saved to the given URI. cameraFile is set before
    // launch, so this callback reads the same path. If the save failed or the path is null,
    // nothing is added.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val photo = cameraFile.value
        if (saved && photo != null) {
            // The key and the name are both the file name, e.g. camera_pic_123.jpg, unlike gallery
            // files, whose key also carries a millis prefix.
            val file = File(
                key = photo.name,
                file = photo,
                uri = Uri.fromFile(photo),
                isImage = true,
                name = photo.name
            )
            viewModel.addSelectedFiles(file)
            uploadFileToS3(context, file, InputFieldTakePictureListener(viewModel, chatStateHolder))
        }
    }
    // The text is held only here; the view model gets copies through saveDraftMessage on each
    // change.
    var text by remember { mutableStateOf("") }
    // Changing this rebuilds the text input, which reads its initial text only once.
    var inputGeneration by remember { mutableIntStateOf(0) }

    // Runs whenever the draft value changes, but fills the field only while it is empty, so a
    // draft arriving mid-typing never overwrites what the user typed.
    LaunchedEffect(chatState.draftMessage) {
        val draft = chatState.draftMessage
        if (draft != null && text.isEmpty()) {
            text = draft
            inputGeneration++
        }
    }
    // A null id returns early, so leaving edit mode keeps the text. An id not found in the shared
    // messages, or one with no content, gives an empty field.
    LaunchedEffect(chatState.editingMessageId) {
        val editingId = chatState.editingMessageId ?: return@LaunchedEffect
        text = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages
            .firstOrNull { it.node?.id == editingId }?.node?.content ?: ""
        inputGeneration++
    }
    // The flag is cleared before launching so a recomposition that still sees true cannot open the
    // picker twice. The MIME array limits the picker to images and videos.
    LaunchedEffect(openingGallery) {
        if (openingGallery) {
            onOpeningGalleryChanged(false)
            galleryLauncher.launch(arrayOf("image/*", "video/*"))
        }
    }
    LaunchedEffect(openingCamera) {
        if (openingCamera) {
            onOpeningCameraChanged(false)
            // A millis-based name gives each shot its own file. getUriForFile throws
            // IllegalArgumentException unless the authority matches a declared FileProvider and
            // cacheDir is one of its paths.
            val photo = java.io.File(context.cacheDir, "camera_pic_" + System.currentTimeMillis() + ".jpg")
            cameraFile.value = photo
            cameraLauncher.launch(FileProvider.getUriForFile(context, "com.lorsavex.connect.app", photo))
        }
    }

    // The result callback is empty, so granting the permission does not start a recording; the
    // user has to press again.
    val micPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // pointerInput restarts only when roomId changes. Without this, the long-lived press handler
    // would keep calling the onSendAudio from its first composition.
    val currentOnSendAudio by rememberUpdatedState(onSendAudio)
    // The record button's drag state (RecordingReleaseAction resets it on release).
    val recordOffsetX = remember { mutableStateOf(0f) }
    val recordScale = remember { mutableStateOf(1f) }
    val recordRound = remember { mutableStateOf(24.dp) }
    val recordReachedEnd = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Any pending audio send is dismissed before the attachment sheet opens; the sheet
        // expansion runs in a coroutine.
        IconButton(onClick = {
            onSendAudioDismissed()
            coroutineScope.launch { expandAttachmentSheet(viewModel, chatStateHolder) }
        }) {
            Icon(imageVector = Icons.Default.AttachFile, contentDescription = "attach")
        }
        // Each change of inputGeneration drops and recreates AlkMentionInputV2, which is how a
        // loaded draft, an edited message or a cleared field reaches it.
        key(inputGeneration) {
            AlkMentionInputV2(
                text = text,
                users = mentionUsers,
                modifier = Modifier.weight(1f),
                onTextChanged = {
                    text = it
                    viewModel.saveDraftMessage(it)
                },
                onMentionAdded = { viewModel.setMentionsSelected(it) },
                onMentionRemoved = { viewModel.setMentionsSelected(it) },
                onMentionPickerShow = { viewModel.getRoomUserMentions("") },
                onAttachmentsSelected = { viewModel.addSelectedFiles(it) },
                isReplying = chatState.replyingMessageId != null
            )
        }
        // The mic shows only when there is nothing to send and no edit is in progress.
        // Whitespace-only text such as "  " still counts as blank, so the mic stays.
        if (text.isBlank() && chatState.selectedFiles.isEmpty() && chatState.editingMessageId == null) {
            // Hold to record a voice note; releasing stops it and asks whether to send it
            // (RecordingReleaseAction -> onSendAudio).
            Icon(
                imageVector = Icons.Default.Mic,
                contentDescription = "record",
                tint = if (chatState.isRecordingAudio) Color.Red else LocalContentColor.current,
                modifier = Modifier
                    .padding(12.dp)
                    .pointerInput(roomId) {
                        // Without RECORD_AUDIO, the press only requests it and returns. Otherwise
                        // recording starts, the handler suspends until the finger lifts or the
                        // gesture is cancelled, and the release action runs in either case because
                        // the tryAwaitRelease result is not checked.
                        detectTapGestures(onPress = {
                            if (ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                return@detectTapGestures
                            }
                            startRecordingAudio(fragmentActivity, viewModel)
                            tryAwaitRelease()
                            RecordingReleaseAction(
                                viewModel,
                                fragmentActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator,
                                fragmentActivity,
                                recordOffsetX,
                                recordScale,
                                recordRound,
                                recordReachedEnd,
                                { currentOnSendAudio() }
                            ).invoke()
                        })
                    }
            )
        } else {
            // During an edit with blank text and no files, the send button is still shown but
            // disabled.
            IconButton(
                enabled = text.isNotBlank() || chatState.selectedFiles.isNotEmpty(),
                onClick = {
                    if (chatState.editingMessageId != null) {
                        // Edit mode updates the existing message and then leaves edit mode. In
                        // both branches the reply target is cleared, and the field is emptied and
                        // rebuilt.
                        viewModel.editMessage(text, roomId)
                        viewModel.setEditingMessage(null)
                    } else {
                        viewModel.sendMessage(text, roomId)
                    }
                    viewModel.setReplyingMessage(null)
                    text = ""
                    inputGeneration++
                }
            ) {
                Icon(imageVector = Icons.Default.Send, contentDescription = "send")
            }
        }
    }
}

/**
 * Copies a picked document into the cache dir and describes it as a chat attachment (key =
 * millis + display name, type from the resolver's mime type); null when it cannot be read.
 */
internal fun createChatFile(context: Context, uri: Uri): File? {
    // The millis prefix keeps files with the same display name apart in the cache dir, e.g.
    // "report.pdf" at millis 1000 becomes cache/1000report.pdf.
    val name = getFileName(uri, context).ifEmpty { "attachment" }
    val key = System.currentTimeMillis().toString() + name
    val copy = java.io.File(context.cacheDir, key)
    // A null stream from the resolver, or any exception while opening or copying, turns into
    // false, and the function returns null.
    val copied = runCatching {
        context.contentResolver.openInputStream(uri)?.use { input ->
            copy.outputStream().use { output -> input.copyTo(output) }
        } != null
    }.getOrDefault(false)
    if (!copied) return null
    // An unknown type gives "", which matches no prefix, so the file counts as a document.
    // "application/pdf" is also a document, while "image/png" is an image.
    val mime = context.contentResolver.getType(uri) ?: ""
    return File(
        key = key,
        file = copy,
        uri = uri,
        isImage = mime.startsWith("image/"),
        isVideo = mime.startsWith("video/"),
        isAudio = mime.startsWith("audio/"),
        isDocument = !(mime.startsWith("image/") || mime.startsWith("video/") || mime.startsWith("audio/")),
        name = name
    )
}
