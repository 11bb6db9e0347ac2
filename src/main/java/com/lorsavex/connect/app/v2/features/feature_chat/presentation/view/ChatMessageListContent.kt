/*
 * Extension composables on ChatMessageList that build the room screen from Compose states the
 * fragment creates and passes in. chatMessageContent owns the selection-related local states and
 * hands them to the toolbar, the bottom sheet and the list content, so all three read and write
 * the same selection. messageListContent draws the messages, starts the paging and search-scroll
 * effects, and sends gestures to handleMessageTapGestures. The two closing helpers turn close
 * actions into the callbacks InputField takes.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.v2.models.comms.PollOption
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.IncomingMessage
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.OutgoingMessage
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState
import kotlinx.coroutines.CoroutineScope

/**
 * The room screen below ChatMessageList.onCreateView: the toolbar (ChatToolbarContent), the bottom
 * sheet (attachments, poll votes, poll creation, reactions) and the message list with the input
 * field (ChatMessageListOnCreateViewContent), plus the delete and report confirmations.
 * The message picked by a long press is kept in selectedMessageId and mirrored into forwardMessage,
 * which the forward dialog reads.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChatMessageList.chatMessageContent(
    isPollSheetOpen: MutableState<Boolean>,
    isReportOpen: MutableState<Boolean>,
    chatState: State<ChatState>,
    chatMessageList: ChatMessageList,
    screenHeight: Int,
    coroutineScope: CoroutineScope,
    isVisible: MutableState<Boolean>,
    forwardMessage: MutableState<String?>,
    composeView: ComposeView,
    isMenuOpen: MutableState<Boolean>,
    isSubmenuOpen: MutableState<Boolean>,
    hasPollPermission: State<Boolean>,
    sharedState: State<SharedState>,
    isPollDialogOpen: MutableState<Boolean>,
    isDeleteDialogOpen: MutableState<Boolean>,
    showForwardDialog: MutableState<Boolean>,
    selectedIndex: MutableState<Int>,
    touchOffset: MutableState<Offset>,
    unreadMessagesAmount: Int,
    hasPollViewPermission: State<Boolean>,
) {
    // An empty string means no message is selected; the long-press handler writes the id of the
    // picked message here.
    val selectedMessageId = remember { mutableStateOf("") }
    // These flags are remembered in this composable, so they survive recomposition but reset when
    // the screen leaves the composition.
    val isAudioMessage = remember { mutableStateOf(false) }
    val isPoll = remember { mutableStateOf(false) }
    val showSendAudioDialog = remember { mutableStateOf(false) }
    val openingGallery = remember { mutableStateOf(false) }
    val openingCamera = remember { mutableStateOf(false) }

    // The effect is keyed on the id, so it runs again on each change. For example, "" clears
    // forwardMessage to null, while "m1" sets it to "m1".
    LaunchedEffect(selectedMessageId.value) {
        forwardMessage.value = selectedMessageId.value.ifEmpty { null }
    }

    // The report dialog is driven by view model state rather than a local flag, so any action that
    // sets showReportContentDialog can open it.
    if (chatState.value.showReportContentDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.setShowReportContentDialog(false) },
            title = { Text(text = stringResource(R.string.report)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.setShowReportContentDialog(false)
                    ReportMessageAction(
                        chatMessageList,
                        screenHeight,
                        coroutineScope,
                        selectedMessageId,
                        isVisible,
                        chatState
                    )()
                }) { Text(text = stringResource(R.string.report)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.setShowReportContentDialog(false) }) {
                    Text(text = stringResource(R.string.cancel))
                }
            }
        )
    }

    // The delete dialog uses a local flag, which the toolbar's delete action receives as
    // isDeleteDialogOpen.
    if (isDeleteDialogOpen.value) {
        AlertDialog(
            onDismissRequest = DeleteMessageDialogDismiss { isDeleteDialogOpen.value = false },
            title = { Text(text = stringResource(R.string.delete)) },
            confirmButton = {
                TextButton(onClick = DeleteMessageDialogDelete {
                    // The dialog is closed before the delete call. The delete uses whatever
                    // selectedMessageId holds at the moment of the click, which may be "" if
                    // nothing is selected.
                    isDeleteDialogOpen.value = false
                    viewModel.deleteMessage(selectedMessageId.value)
                }) { Text(text = stringResource(R.string.delete)) }
            },
            dismissButton = {
                TextButton(onClick = DeleteMessageDialogCancel { isDeleteDialogOpen.value = false }) {
                    Text(text = stringResource(R.string.cancel))
                }
            }
        )
    }

    // The sheet state comes from the view model's ChatState, so the view model opens and hides the
    // sheet. A peek height of 0 hides the sheet fully while collapsed.
    BottomSheetScaffold(
        sheetContent = {
            ChatMessageListBottomSheetContent(
                viewModel,
                chatState,
                openingGallery,
                openingCamera,
                hasPollPermission,
                sharedState,
                selectedMessageId,
                coroutineScope
            )
        },
        topBar = {
            ChatToolbarContent(
                sharedState,
                chatState,
                isAudioMessage,
                isPoll,
                selectedMessageId,
                chatMessageList,
                isVisible,
                screenHeight,
                coroutineScope,
                showForwardDialog,
                isDeleteDialogOpen
            ).invoke()
        },
        scaffoldState = chatState.value.modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        // White, as the app's other sheets: the theme's surface colour would give its texts the theme's white onSurface.
        sheetBackgroundColor = Color.White,
        sheetPeekHeight = 0.dp,
    ) { paddingValues ->
        ChatMessageListOnCreateViewContent(
            chatMessageList,
            sharedState,
            coroutineScope,
            chatState,
            selectedMessageId,
            isAudioMessage,
            isVisible,
            isPoll,
            selectedIndex,
            touchOffset,
            screenHeight,
            unreadMessagesAmount,
            hasPollViewPermission,
            showSendAudioDialog,
            openingGallery,
            openingCamera
        ).invoke(paddingValues)
    }
}

/**
 * The room's messages, newest at the bottom. Reaching either end pages in more messages
 * (observeVisibleMessages); a long press opens the message's submenu in the toolbar and the
 * reaction buttons over the message, a tap closes them and an open sheet (handleMessageTapGestures).
 */
@Composable
internal fun ChatMessageList.messageListContent(
    sharedState: State<SharedState>,
    scope: CoroutineScope,
    chatState: State<ChatState>,
    selectedMessageId: MutableState<String>,
    isAudioMessage: MutableState<Boolean>,
    showReactions: MutableState<Boolean>,
    isPoll: MutableState<Boolean>,
    selectedIndex: MutableState<Int>,
    componentPosition: MutableState<Offset>,
    screenHeightPx: Int,
    indexOfNewMessages: Int,
    hasPollViewPermission: State<Boolean>,
) {
    // The list state is remembered here and shared by the paging observer, the search scroll and
    // the LazyColumn.
    val listState = rememberLazyListState()
    // -1 marks "no visible index recorded yet", so the first pass of observeVisibleMessages has
    // nothing to compare against.
    val prevFirstVisibleIndex = remember { mutableStateOf(-1) }
    val prevLastVisibleIndex = remember { mutableStateOf(-1) }
    // The scroll offsets are kept across recompositions for observeVisibleMessages to read and
    // update.
    val scrollOffset = remember { mutableStateOf(0) }
    val scrollItemOffset = remember { mutableStateOf(0) }
    // listState is remembered, so this key stays stable and the observer starts once for as long
    // as the list stays in the composition.
    LaunchedEffect(listState) {
        observeVisibleMessages(
            this@messageListContent,
            listState,
            prevFirstVisibleIndex,
            prevLastVisibleIndex,
            sharedState,
            chatState,
            scrollOffset,
            scrollItemOffset
        )
    }
    // Keyed on searchMessageScroll: a message picked from search (or a tapped mention) is scrolled to once loaded.
    LaunchedEffect(sharedState.value.searchMessageScroll) { scrollToSearchedMessage(this@messageListContent, listState, sharedState) }
    // With reverseLayout, index 0 is drawn at the bottom, so sharedState.messages is expected
    // newest-first for the newest message to sit at the bottom.
    LazyColumn(
        state = listState,
        reverseLayout = true,
        modifier = Modifier.fillMaxSize()
    ) {
        // Items are indexed by position only; the index is what selectedIndex is compared against
        // to place the reaction popup.
        itemsIndexed(sharedState.value.messages) { index, message ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(message.node?.id, index) {
                        handleMessageTapGestures(
                            message,
                            index,
                            this@messageListContent,
                            sharedState,
                            selectedMessageId,
                            isAudioMessage,
                            showReactions,
                            isPoll,
                            selectedIndex,
                            componentPosition,
                            screenHeightPx,
                            scope,
                            chatState
                        )
                    }
            ) {
                // A tap on a poll option votes (ChatViewModel.votePoll); the poll's votes link opens
                // them in the sheet, as a tap on the reactions of a message opens who reacted.
                val votedOption: (PollOption) -> Unit = { option -> viewModel.votePoll(message.node?.id ?: "", option) }
                // The votes action is built per row, so it carries this row's index.
                val openVotes = OpenPollVotesAction(index, this@messageListContent, scope, sharedState, selectedMessageId, chatState)
                // A message is drawn as outgoing when its sender id equals the current user's id;
                // if both ids are null the comparison is also true.
                if (message.node?.user?.id == sharedState.value.currentUser?.id) {
                    OutgoingMessage(message, votedOption, hasPollViewPermission.value, openVotes)
                } else {
                    // Only incoming messages get the action that expands the reactions sheet.
                    IncomingMessage(message, votedOption, hasPollViewPermission.value, openVotes,
                        ExpandReactionsSheetAction(scope, this@messageListContent, message, chatState))
                }
                // The long press shows the reaction buttons over the message it picked.
                if (showReactions.value && selectedIndex.value == index) {
                    // The popup appears only on the row whose index was stored by the long press,
                    // and only while showReactions is true.
                    ReactionsPopupContent(scope, this@messageListContent, message, showReactions)
                }
            }
        }
    }
}

// InputField calls these as it opens the picker or the camera: the flag is reset and the attachment sheet hidden, so
// the input row is free when the picture comes back.
internal fun ChatMessageList.galleryOpeningCallback(openingGallery: MutableState<Boolean>): (Boolean) -> Unit =
    { ChatMessageListCloseGalleryAction(this, openingGallery)() }

/**
 * The Boolean argument is not read. Each call builds a new close action bound to this fragment and
 * the given state, then runs it.
 */
internal fun ChatMessageList.cameraOpeningCallback(openingCamera: MutableState<Boolean>): (Boolean) -> Unit =
    { ChatMessageListCloseCameraAction(this, openingCamera)() }
