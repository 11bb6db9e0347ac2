/*
 * Picks the body of the chat list's bottom sheet from flags in ChatState: the attachment menu, the
 * poll votes, poll creation, and otherwise reactions or a placeholder. The attachment buttons only
 * set the openingGallery and openingCamera flags that the caller owns. The poll branches look up
 * the selected message or room in SharedState, using selectedMessageId or selectedRoom. Once a
 * poll is created, the sheet is collapsed through the caller's coroutineScope.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.AttachmentSheetButton
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.CreatePollSheet
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ChatMessageList.ChatMessageListBottomSheetContent(
    viewModel: ChatViewModel,
    chatState: State<ChatState>,
    openingGallery: MutableState<Boolean>,
    openingCamera: MutableState<Boolean>,
    hasPollPermission: State<Boolean>,
    sharedState: State<SharedState>,
    selectedMessageId: MutableState<String>,
    coroutineScope: CoroutineScope
) {
    // The flags are tested in order and the first true one wins. For example, if
    // showAddAttachmentBottomSheet and showPollVotesBottomSheet are both true, only the attachment
    // menu is drawn.
    when {
        chatState.value.showAddAttachmentBottomSheet -> {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 0.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The click only sets the shared flag to true, and nothing in this function opens
                // the gallery itself.
                AttachmentSheetButton(
                    text = stringResource(R.string.gallery),
                    icon = R.drawable.gallery,
                    onClick = {
                        openingGallery.value = true
                    }
                )

                AttachmentSheetButton(
                    text = stringResource(R.string.camera),
                    icon = R.drawable.camera,
                    onClick = {
                        openingCamera.value = true
                    }
                )

                // The poll option needs both the user's poll permission and the current hotel's
                // hasTeamSurveys setting.
                if (hasPollPermission.value && UserSession.currentHotel.hasTeamSurveys) {
                    // This finds the kind of the room whose node id equals selectedRoom. If no
                    // room matches, or the node is null, the result is null, which fails the "gp"
                    // check below and hides the poll button.
                    val currentRoomKind = sharedState.value.chatRooms.chatRooms.find { 
                        it.node?.id == sharedState.value.selectedRoom 
                    }?.node?.kind

                    if (currentRoomKind == "gp") {
                        AttachmentSheetButton(
                            text = stringResource(R.string.chat_message_poll),
                            icon = R.drawable.v3_poll,
                            onClick = {
                                CreatePollAction(this@ChatMessageListBottomSheetContent)()
                            }
                        )
                    }
                }
            }
        }

        chatState.value.showPollVotesBottomSheet -> {
            // If no message matches selectedMessageId, or it carries no poll, pollId falls back to
            // an empty string.
            val selectedMessage = sharedState.value.messages.find { 
                it.node?.id == selectedMessageId.value 
            }
            val pollId = selectedMessage?.node?.poll?.id ?: ""
            // This call runs during composition, so it repeats on every recomposition of this
            // branch, not once per opening.
            viewModel.updatePollViewVotesState(pollId)
            // The same lookup is run again to get the poll object itself, which may be null and is
            // passed to the sheet as it is.
            val poll = sharedState.value.messages.find { 
                it.node?.id == selectedMessageId.value 
            }?.node?.poll
            PollViewVotesSheet(
                poll = poll,
                pollVotesFlow = viewModel.pollVotesFlow
            )
        }

        chatState.value.showCreatePollBottomSheet -> {
            // When roomID is null, this branch draws nothing.
            this@ChatMessageListBottomSheetContent.roomID?.let { roomId ->
                CreatePollSheet(
                    viewModel = viewModel,
                    roomID = roomId,
                    onCreate = {
                        coroutineScope.launch {
                            // Any exception from the suspend collapse, cancellation included, is
                            // printed and not rethrown, so the sheet is simply left in its current
                            // state.
                            try {
                                chatState.value.modalBottomSheetState.bottomSheetState.collapse()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                )
            }
        }

        else -> {
            // The reaction modal is shown only when at least one reaction entry exists.
            if (chatState.value.reactionDataList.isNotEmpty()) {
                reactionModal(
                    chatState.value.reactionDataList
                )
            } else {
                // A 1dp transparent box stands in when no other content applies, so the sheet body
                // is never empty.
                Box(
                    modifier = Modifier
                        .size(1.dp)
                        .background(Color.Transparent),
                    contentAlignment = Alignment.TopStart
                ) {}
            }
        }
    }
}
