package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.AlkMentionInputV2
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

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
) {
    val chatState by viewModel.chatState.collectAsStateWithLifecycle()
    var text by remember { mutableStateOf("") }
    // Changing this rebuilds the text input, which reads its initial text only once.
    var inputGeneration by remember { mutableIntStateOf(0) }

    LaunchedEffect(chatState.draftMessage) {
        val draft = chatState.draftMessage
        if (draft != null && text.isEmpty()) {
            text = draft
            inputGeneration++
        }
    }
    LaunchedEffect(chatState.editingMessageId) {
        val editingId = chatState.editingMessageId ?: return@LaunchedEffect
        text = LorsavexKotlinApp.sharedViewModel.sharedState.value.messages
            .firstOrNull { it.node?.id == editingId }?.node?.content ?: ""
        inputGeneration++
    }
    LaunchedEffect(openingGallery) {
        if (openingGallery) onOpeningGalleryChanged(false)
    }
    LaunchedEffect(openingCamera) {
        if (openingCamera) onOpeningCameraChanged(false)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        IconButton(onClick = {
            onSendAudioDismissed()
            viewModel.setShowAddAttachmentBottomSheet(true)
        }) {
            Icon(imageVector = Icons.Default.AttachFile, contentDescription = "attach")
        }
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
        IconButton(
            enabled = text.isNotBlank() || chatState.selectedFiles.isNotEmpty(),
            onClick = {
                if (chatState.editingMessageId != null) {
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
