/*
 * Renders the chat screen body for a ChatMessageList: an optional dialog asking to confirm sending
 * recorded audio, then either the list's loading view or a column with the messages and an input
 * field. The class holds the screen's state holders and hands them to list.messageListContent, to
 * InputField and to small callback objects, so writes made in any of them are seen by the others.
 * The showSendAudioDialog flag links the pieces: InputField gets callbacks holding it, and the
 * dialog's dismiss and confirm handlers get the same instance.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.ui.platform.LocalView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope

/**
 * Each MutableState is shared with the creator of this object rather than owned here, while
 * screenHeightPx and indexOfNewMessages stay fixed for the lifetime of the instance.
 */
internal class ChatMessageListOnCreateViewContent(
    private val list: ChatMessageList,
    private val sharedState: State<SharedState>,
    private val scope: CoroutineScope,
    private val chatState: State<ChatState>,
    private val selectedMessageId: MutableState<String>,
    private val isAudioMessage: MutableState<Boolean>,
    private val showReactions: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<androidx.compose.ui.geometry.Offset>,
    private val screenHeightPx: Int,
    private val indexOfNewMessages: Int,
    private val hasPollViewPermission: State<Boolean>,
    private val showSendAudioDialog: MutableState<Boolean>,
    private val openingGallery: MutableState<Boolean>,
    private val openingCamera: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The voice note just recorded (RecordingReleaseAction -> onSendAudio) is sent only after
        // confirmation; sending uploads it (ChatMessageListOnProgressListener sends the message).
        if (showSendAudioDialog.value) {
            // LocalView can only be read during composition, so it is captured here and passed to
            // SendAudioAction for later use.
            val hostView = LocalView.current
            SendAudioAlertDialog(
                onDismiss = HideSendAudioDialog(showSendAudioDialog),
                onConfirm = SendAudioAction(
                    list,
                    hostView,
                    ChatMessageListOnProgressListener(list, chatState),
                    showSendAudioDialog
                )
            )
        }
        // While messages load, the loading content replaces the whole body, input field included.
        if (sharedState.value.isLoadingMessages) {
            list.loading()
        } else {
            Column(
                modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (sharedState.value.messages.isEmpty()) {
                    // The weighted spacer takes up the free height, so the input field stays at
                    // the bottom even with no messages.
                    Spacer(modifier = Modifier.weight(1f))
                } else {
                    // weight(1f) gives the message area whatever height the input field leaves
                    // unused.
                    ConstraintLayout(modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                    ) {
                        list.messageListContent(sharedState,scope,chatState,selectedMessageId,isAudioMessage,showReactions,isPoll,selectedIndex,componentPosition,screenHeightPx,indexOfNewMessages,hasPollViewPermission)
                    }
                }

                // When roomID is null, no input field is shown and only the message area renders.
                list.roomID?.let { roomId ->
                    InputField(
                        viewModel = list.viewModel,
                        roomId = roomId,
                        fragmentActivity = list.requireActivity(),
                        // The current user is not offered as a mention target
                        mentionUsers = chatState.value.mentionUsers.filter {
                            // If currentUser is null, the comparison keeps each user whose id is
                            // not null.
                            it.id != sharedState.value.currentUser?.id
                        },
                        openingGallery = openingGallery.value,
                        onOpeningGalleryChanged = list.galleryOpeningCallback(openingGallery),
                        openingCamera = openingCamera.value,
                        onOpeningCameraChanged = list.cameraOpeningCallback(openingCamera),
                        onSendAudioDismissed = { showSendAudioDialog.value = false },
                        onSendAudio = SetShowSendAudioDialogTrue(showSendAudioDialog)
                    )
                }
            }
        }
    }
}
