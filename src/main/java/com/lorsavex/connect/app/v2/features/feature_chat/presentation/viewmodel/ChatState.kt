/*
 * Holds the whole UI state of a chat screen in one data class: the chosen room, the draft text and
 * files, the edit or reply target, paging flags, mentions, menus, sheets, a poll draft and
 * message-forward progress. Every property is a var with a default, so a bare constructor call
 * gives a state with no room, no draft and every menu and sheet closed. Because fields are
 * mutable, changing one in place keeps the same instance, while copy() yields a new one.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import android.content.res.Resources
import android.net.Uri
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.unit.Density
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.lorsavex.connect.app.v2.models.comms.Poll

/**
 * The opt-in covers the experimental Material bottom-sheet types. Any instance built without its
 * own modalBottomSheetState gets a fresh collapsed sheet and snackbar host. That sheet is sized
 * with the system display density, not a screen context's.
 */
data class ChatState @OptIn(ExperimentalMaterialApi::class) constructor(
    var selectedRoomId: String? = null,
    var draftMessage: String? = null,
    var selectedFiles: List<File> = emptyList(),

    var editingMessageId: String? = null,
    var replyingMessageId: String? = null,
    var reactionDataList: List<ReactionData> = emptyList(),

    // Pagination state
    var isLoadingMoreRooms: Boolean = false,
    var isLoadingMoreRoomMessages: Boolean = false,
    var scrollListenerEnabled: Boolean = false,
    var roomListFilter: String = "",

    var isRecordingAudio: Boolean = false,

    // Mentions state
    var mentionUsers: List<User> = emptyList(),
    var mentionsSelected: List<User> = emptyList(),

    // Message options
    var openIncomingSubmenu: Boolean = false,
    var openOutgoingSubmenu: Boolean = false,
    var showReportContentDialog: Boolean = false,

    // Modals
    var showAddAttachmentBottomSheet: Boolean = false,
    var showPollVotesBottomSheet: Boolean = false,
    var showCreatePollBottomSheet: Boolean = false,
    var selectedMessageForReadReceipt: String? = null,
    var photoURI: Uri? = null,

    // Modal bottom sheet state
    var modalBottomSheetState: BottomSheetScaffoldState =
        BottomSheetScaffoldState(
            bottomSheetState = BottomSheetState(BottomSheetValue.Collapsed, Density(Resources.getSystem().displayMetrics.density)),
            snackbarHostState = SnackbarHostState()
        ),

    //Create poll state
    var createPoll: Poll? = null,

    var isLoadingForwardMessage: Boolean = false,
    var onMessageForwarded : Boolean = false,
    var onMessageForwardedRoomID: String = ""
)
