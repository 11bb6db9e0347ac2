/*
 * Composes the chat message screen from the state holders it is given. Three dialogs (report
 * content, delete message, send audio) are shown when their flags are set. After them comes a
 * bottom sheet scaffold whose sheet, top bar and body share the same MutableState objects. A flag
 * changed by one child, such as the body setting showSendAudioDialog or the top bar setting
 * showDeleteMessageDialog, recomposes this function and shows the matching dialog. Callers build
 * an instance once and call it like a composable function from inside a composition.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatState

import kotlinx.coroutines.CoroutineScope

/**
 * State holders are read through .value only inside invoke, so their changes trigger
 * recomposition. screenHeightPx and indexOfNewMessages are plain Ints fixed at construction and
 * only change if a new instance is created.
 */
internal class ChatMessageListOnCreateViewContent(
    private val showDeleteMessageDialog: MutableState<Boolean>,
    private val showSendAudioDialog: MutableState<Boolean>,
    private val chatState: State<ChatState>,
    private val chatMessageList: ChatMessageList,
    private val screenHeightPx: Int,
    private val coroutineScope: CoroutineScope,
    private val showReactions: MutableState<Boolean>,
    private val selectedMessageId: MutableState<String>,
    private val composeView: ComposeView,
    private val openingGallery: MutableState<Boolean>,
    private val openingCamera: MutableState<Boolean>,
    private val hasPollPermission: State<Boolean>,
    private val sharedState: State<SharedState>,
    private val isAudioMessage: MutableState<Boolean>,
    private val isPoll: MutableState<Boolean>,
    private val showForwardDialog: MutableState<Boolean>,
    private val selectedIndex: MutableState<Int>,
    private val componentPosition: MutableState<Offset>,
    private val indexOfNewMessages: Int,
    private val hasPollViewPermission: State<Boolean>,
) {
    /**
     * The opt-in is needed because BottomSheetScaffold and its scaffold state are marked
     * experimental in the Material library.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // Each dialog sits in its own if rather than an else chain, so more than one dialog can be
        // in the composition at once if several flags are true.
        if (chatState.value.showReportContentDialog) {
            // Both callbacks receive chatMessageList and chatState, but only the confirm path also
            // receives selectedMessageId, so only it has access to which message is selected.
            reportContentDialog(
                onConfirm = {
                    ReportContentOnReport(
                        chatMessageList,
                        screenHeightPx,
                        coroutineScope,
                        selectedMessageId,
                        showReactions,
                        chatState
                    )
                },
                onDismiss = {
                    ReportContentOnDismiss(
                        chatMessageList,
                        screenHeightPx,
                        coroutineScope,
                        showReactions,
                        chatState
                    )
                }
            )
        }
        // The dismiss path gets only the visibility flag. The confirm path also gets the
        // selection, the reaction flag and the shared chat state.
        if (showDeleteMessageDialog.value) {
            DeleteMessageAlertDialog(
                onDismiss = {
                    DeleteMessageOnDismiss(
                        showDeleteMessageDialog
                    )
                },
                onConfirm = {
                    DeleteMessageOnConfirm(
                        chatMessageList,
                        screenHeightPx,
                        coroutineScope,
                        selectedMessageId,
                        showReactions,
                        chatState,
                        showDeleteMessageDialog
                    )
                }
            )
        }
        if (showSendAudioDialog.value) {
            // The listener is created in the composition body without remember. A new instance is
            // built on every recomposition while the audio dialog is shown.
            val listener = SendAudioListener(chatMessageList, chatState)
            SendAudioAlertDialog(
                onDismiss = {
                    SendAudioOnDismiss(
                        showSendAudioDialog
                    )
                },
                onConfirm = {
                    SendAudioOnSend(
                        chatMessageList,
                        composeView,
                        listener,
                        showSendAudioDialog
                    )
                }
            )
        }
        // Only the top corners are rounded. The bottom corners stay square because the sheet rises
        // from the screen's lower edge.
        val shape =
            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        // The scaffold state is owned by ChatState, so the sheet is opened and closed through
        // ChatState rather than here.
        val modalBottomSheetState = chatState.value.modalBottomSheetState
        // With sheetPeekHeight at 0 dp, the collapsed sheet is fully hidden. The body receives
        // showSendAudioDialog, openingGallery and openingCamera, linking it to the audio dialog
        // above and to ModalSheetContent.
        BottomSheetScaffold(
            sheetContent = {
                ModalSheetContent(
                    chatMessageList,
                    chatState,
                    openingGallery,
                    openingCamera,
                    hasPollPermission,
                    sharedState,
                    selectedMessageId,
                    coroutineScope,
                )
            },
            topBar = {
                ModalTopBar(
                    sharedState,
                    chatState,
                    isAudioMessage,
                    isPoll,
                    selectedMessageId,
                    chatMessageList,
                    showReactions,
                    screenHeightPx,
                    coroutineScope,
                    showForwardDialog,
                    showDeleteMessageDialog
                )
            },
            scaffoldState = modalBottomSheetState,
            sheetShape = shape,
            sheetPeekHeight = 0.dp,
            content = {
                ModalBody(
                    chatMessageList,
                    sharedState,
                    coroutineScope,
                    chatState,
                    selectedMessageId,
                    isAudioMessage,
                    showReactions,
                    isPoll,
                    selectedIndex,
                    componentPosition,
                    screenHeightPx,
                    indexOfNewMessages,
                    hasPollViewPermission,
                    showSendAudioDialog,
                    openingGallery,
                    openingCamera
                )
            }
        )
    }
}
