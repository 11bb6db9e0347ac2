/*
 * Shows one chat room as a Compose screen inside a fragment. onCreateView reads the room id that
 * newInstance stores, loads that room's messages through the activity-scoped ChatViewModel, and
 * builds a ComposeView whose content collects shared and chat state and hands it, with local UI
 * flags, to chatMessageContent. A back-press callback tied to the view lifecycle clears search,
 * reaction, attachment and poll state before popping the back stack. onResume and onPause switch
 * the room's read status on and off, and onPause also closes the report dialog, submenus and
 * attachment sheet. Helper functions compare sender ids of neighbouring messages, and two small
 * composables draw a spinner and a divider label.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.databinding.FragmentCheckinsBinding
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.ForwardMessageDialog
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

class ChatMessageList :
    BaseVMFragment<FragmentCheckinsBinding, ChatViewModel>() {

    /**
     * Set in onCreateView; while it is still null, copyTextToClipboard sets no clip but still
     * shows the success toast.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * Read from the "room_id" argument in onCreateView; when null, no messages are loaded and the
     * read status is never updated.
     */
    internal var roomID: String? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCheckinsBinding.inflate(inflater, container, false)

        /**
         * Scoped to the activity, so this instance outlives the fragment and is the one any other
         * fragment of that activity gets; that is why the back handler resets its state before
         * leaving.
         */
        override fun provideViewModel(): ChatViewModel {
        return ViewModelProvider(requireActivity())[ChatViewModel::class.java]
    }

    internal fun copyTextToClipboard(text: String) {
        val clip = ClipData.newPlainText("Text", text)
        clipboardManager?.setPrimaryClip(clip) // set the new data to the clipboard
        Toast.makeText(
            requireContext(),
            resources.getString(R.string.chat_message_copied_success), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * True for the last index; otherwise true when the message at index + 1 has another user id,
     * e.g. ids [A, A, B] give false at 0 and true at 1. Any other index must be below size - 1,
     * since messages[index + 1] is read directly.
     */
    private fun isFirstMessageOrDifferentSender(index: Int, messages: List<ChatMessage>): Boolean {
        if (index == messages.size - 1) {
            return true
        } else {
            val nextMessage = messages[index + 1]
            val currentMessage = messages[index]
            return nextMessage.node.user.id != currentMessage.node.user.id
        }
    }


    /**
     * True at index 0, at the last index or for a one-item list; otherwise, since && binds before
     * ||, the result is true exactly when the current user id differs from the one at index - 1,
     * e.g. ids [A, B, B] at index 1 compare B with A and give true.
     */
    fun isLastMessageOrDifferentSender(index: Int, messages: List<ChatMessage>): Boolean {
        if (index == messages.size - 1 || index == 0 || messages.size == 1) {
            return true
        } else {
            // getOrNull with safe calls means an out-of-range neighbour compares as a null id
            // instead of throwing.
            val previousMessage = messages.getOrNull(index + 1)
            val currentMessage = messages.getOrNull(index)
            val nextMessage = messages.getOrNull(index - 1)

            return currentMessage?.node?.user?.id != previousMessage?.node?.user?.id &&
                    currentMessage?.node?.user?.id != nextMessage?.node?.user?.id ||
                    currentMessage?.node?.user?.id != nextMessage?.node?.user?.id
        }
    }


    /**
     * Compares the message at index with the one at index - 1, e.g. ids [A, A, B] give true at 1
     * and false at 2; index 0, an index at or past size, and a negative index (its exception is
     * caught) all give false.
     */
    private fun sameSender(index: Int, messages: List<ChatMessage>): Boolean {
        return try {
            if (index != 0 && index < messages.size) {
                messages[index].node.user.id == messages[(index - 1)].node.user.id
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The child's align(Center) overrides the box's TopStart alignment, so the spinner sits in the
     * middle of the full-size box.
     */
    @Composable
    fun loading() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.v3_lorsavex_blue)
            )
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnrememberedMutableState")
    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base implementation is discarded; this method returns the
        // ComposeView built below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Resize mode shrinks the window when the keyboard opens, so the Compose content is laid
        // out above it.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        val composeView = ComposeView(requireContext())
        roomID = arguments?.getString("room_id")
        (activity as? MainTabActivity)?.showTabBar(false)
        // Registered with viewLifecycleOwner, so the callback is removed when this fragment's view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The isAdded check keeps this callback, which lives as long as the view,
                    // from acting once this fragment is detached.
                    if (this.isEnabled && isAdded) {
                        // These resets run before popBackStack because the shared and
                        // activity-scoped view models keep their state after this fragment is
                        // gone.
                        LorsavexKotlinApp.sharedViewModel.setSearchMessageID(null)
                        LorsavexKotlinApp.sharedViewModel.setSearchMessageMode(false)
                        viewModel.setReactionDataList(emptyList())
                        viewModel.setShowAddAttachmentBottomSheet(false)
                        viewModel.setShowPollVotesBottomSheet(false)
                        viewModel.setCreatePollBottomSheet(false)
                        viewModel.updatePollViewVotesState("")

                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }
        )
        // Messages are requested only when a room id was passed in.
        roomID?.let {
            viewModel.getRoomMessages(it)
        }
        clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        composeView.setContent {
            val sharedState = LorsavexKotlinApp.sharedViewModel.sharedState.collectAsStateWithLifecycle()
            // Finds the chat room whose node id equals selectedRoom and takes its
            // closedMessageCount, e.g. 12L becomes 12; no match or a null count gives 0.
            val unreadMessagesAmount =
                sharedState.value.chatRooms.chatRooms.firstOrNull { it.node?.id == sharedState.value.selectedRoom }?.node?.closedMessageCount?.toInt()
                    ?: 0

            val chatState = viewModel.chatState.collectAsStateWithLifecycle()
            val coroutineScope = rememberCoroutineScope()
            // These remembered holders survive recomposition and are passed on as MutableState, so
            // chatMessageContent can write the same flags this block reads.
            val isVisible = remember { mutableStateOf(false) }
            val touchOffset = remember { mutableStateOf(Offset.Zero) }
            // Starts at -1, which is outside every list index.
            val selectedIndex = remember { mutableStateOf(-1) }
            val isMenuOpen = remember { mutableStateOf(false) }
            val isSubmenuOpen = remember { mutableStateOf(false) }
            val isPollSheetOpen = remember { mutableStateOf(false) }
            val isReportOpen = remember { mutableStateOf(false) }

            // Converts the screen height from dp to pixels, e.g. 800 dp at density 2.75 gives
            // 2200.
            val screenHeight =
                (LocalConfiguration.current.screenHeightDp * LocalDensity.current.density).toInt()
            val hasPollPermission = viewModel.hasPollPermission.collectAsStateWithLifecycle()
            val hasPollViewPermission = viewModel.hasPollViewPermission.collectAsStateWithLifecycle()

            // Re-runs each time the bottom sheet's collapsed flag changes; an exception from
            // resetOverlaysIfCollapsed is logged instead of escaping the effect.
            LaunchedEffect(chatState.value.modalBottomSheetState.bottomSheetState.isCollapsed) {
                with(chatState.value) {
                    try {
                        this@ChatMessageList.resetOverlaysIfCollapsed(chatState)
                    } catch (ex: Exception) {
                        Utils.logger(ex.toString())
                    }
                }
            }
            // Keyed on the flag, so it runs only when onMessageForwarded changes, and it does
            // nothing unless the new value is true.
            LaunchedEffect(chatState.value.onMessageForwarded) {
                with(chatState.value) {
                    if (!onMessageForwarded)
                        return@LaunchedEffect
                    this@ChatMessageList.navigateToForwardedRoom(chatState)
                }
            }
            // Passes sideEffectFlow to SingleEventEffect with a ChatSideEffectHandler built on
            // this fragment.
            SingleEventEffect(viewModel.sideEffectFlow, collector = ChatSideEffectHandler(this))

            val forwardMessage = remember {
                mutableStateOf<String?>(null)
            }
            val isPollDialogOpen = remember { mutableStateOf(false) }
            val isDeleteDialogOpen = remember { mutableStateOf(false) }
            val showForwardDialog = remember { mutableStateOf(false) }

            if (showForwardDialog.value) {
                // The dialog needs both the flag and a message id; dismissing it clears only the
                // flag, so forwardMessage keeps its last id.
                forwardMessage.value?.let { messageId ->
                    ForwardMessageDialog(messageId = messageId, viewModel = viewModel, onDismissRequest = remember (showForwardDialog){ { showForwardDialog.value = false } })
                }
            }

            // darkTheme is fixed to false, so this screen always uses the light theme.
            LorsavexTheme(
                darkTheme = false,
            ) {
                // Every UI flag is passed as a state holder rather than a value, so the list
                // content and this block share one copy of each flag.
                chatMessageContent(
                    isPollSheetOpen = isPollSheetOpen,
                    isReportOpen = isReportOpen,
                    chatState = chatState,
                    chatMessageList = this,
                    screenHeight = screenHeight,
                    coroutineScope = coroutineScope,
                    isVisible = isVisible,
                    forwardMessage = forwardMessage,
                    composeView = composeView,
                    isMenuOpen = isMenuOpen,
                    isSubmenuOpen = isSubmenuOpen,
                    hasPollPermission = hasPollPermission,
                    sharedState = sharedState,
                    isPollDialogOpen = isPollDialogOpen,
                    isDeleteDialogOpen = isDeleteDialogOpen,
                    showForwardDialog = showForwardDialog,
                    selectedIndex = selectedIndex,
                    touchOffset = touchOffset,
                    unreadMessagesAmount = unreadMessagesAmount,
                    hasPollViewPermission = hasPollViewPermission
                )
            }
        }
        return composeView
    }

    /**
     * Read status is turned off here and back on in onResume, so the room counts as active only
     * while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setShowReportContentDialog(false)
        viewModel.setOpenOutgoingSubmenu(false)
        viewModel.setOpenIncomingSubmenu(false)
        viewModel.setShowAddAttachmentBottomSheet(false)
        roomID?.let { roomID ->
            viewModel.updateReadRoomStatus(roomId = roomID, readActive = false)
        }
    }

    override fun onResume() {
        super.onResume()
        roomID?.let { roomID ->
            viewModel.updateReadRoomStatus(roomId = roomID, readActive = true)
        }
    }

    /**
     * Draws a centred label between two grey 1 dp lines; each line has weight 1f, so they split
     * the width left after the label equally.
     */
    @Composable
    fun todayLine(text: String = stringResource(R.string.today)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before background, so the grey line is inset 8 dp from each side of
            // its slot.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .padding(horizontal = 8.dp)
                    .background(colorResource(id = R.color.v3_grey_03))
            )
            // Background comes before padding here, so the rounded grey pill spans the padded area
            // around the text.
            Text(
                text = text,
                modifier = Modifier
                    .background(
                        colorResource(id = R.color.v3_grey_03),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 16.dp)
                    .padding(vertical = 4.dp),
                color = colorResource(id = R.color.v3_grey_09),
                fontSize = 13.sp,
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp,
                lineHeight = 16.sp
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .padding(horizontal = 8.dp)
                    .background(colorResource(id = R.color.v3_grey_03))
            )
        }
    }

    companion object {

        /**
         * Stores the id under "room_id", the key onCreateView reads; if the two keys differ,
         * roomID stays null.
         */
        fun newInstance(roomID: String) = ChatMessageList().apply {
            arguments = Bundle().apply {
                putString("room_id", roomID)
            }
        }
    }

}
