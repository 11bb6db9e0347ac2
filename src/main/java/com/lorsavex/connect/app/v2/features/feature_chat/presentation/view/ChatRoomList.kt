/*
 * Shows the chat room list as Compose content inside a fragment. It reads the room page and the
 * room-loading flag from the app-wide `LorsavexKotlinApp.sharedViewModel`, and the search filter
 * and load-more flag from the activity-scoped `ChatViewModel`. It renders a toolbar, a search
 * field, then a spinner, the swipeable room list or an empty view. Row taps and swipe actions go
 * to the view models. Navigation is done with fragment transactions into `R.id.main_content`, and
 * operation failures from the view model's side-effect flow surface as an error box on
 * `MainTabActivity`.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.FragmentUtils
import com.lorsavex.connect.app.databinding.FragmentCheckinsBinding
import com.lorsavex.connect.app.graphql.type.MuteForEnum
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableItem
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableMultipleOptions
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableSingleOption
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.legacy.AwardsLegacyFragment
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.RoomItem
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

/**
 * Although the binding type parameter is `FragmentCheckinsBinding`, the view this fragment returns
 * from `onCreateView` is a `ComposeView` built there, not the binding's root.
 */
class ChatRoomList : BaseVMFragment<FragmentCheckinsBinding, ChatViewModel>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCheckinsBinding {
        // Passing `false` inflates without attaching to `container`, leaving attachment to the
        // fragment machinery.
        return FragmentCheckinsBinding.inflate(inflater, container, false)
    }

    override fun provideViewModel(): ChatViewModel {
        // The provider is keyed on the activity, not the fragment, so the same `ChatViewModel`
        // instance outlives this fragment being replaced. Any fragment of the activity that asks
        // the same way gets that instance, which keeps state such as the room filter across back
        // navigation.
        return ViewModelProvider(this.requireActivity())[ChatViewModel::class.java]
    }

    /**
     * Banner row that opens the archived rooms screen. Clicking it replaces `main_content` and
     * adds the transaction to the back stack, so Back returns to this list.
     */
    @Composable
    fun archived() {
        Box(
            Modifier
                .background(colorResource(id = R.color.v3_blue_01))
                .height(48.dp)
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .clickable {
                    // The archived list refresh is requested before the transaction, so the load
                    // starts as the archived screen is being shown.
                    viewModel.refreshArchivedList()
                    // `fragmentManager` is nullable, and the safe calls make the click a no-op
                    // when it is null.
                    fragmentManager?.beginTransaction()?.apply {
                        replace(R.id.main_content, ArchivedRoomList(), "ChatMessageList")
                        addToBackStack(null)
                        commit()
                    }
                },
            contentAlignment = Alignment.CenterStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.directbox_receive),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(id = R.color.v3_blue_09)
                )
                // The label is a literal string rather than a resource, unlike the other texts on
                // this screen.
                Text(
                    text = "Archived", modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.v3_blue_09),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = openSansFamily
                )
            }
        }
    }

    /**
     * `UnrememberedMutableState` covers the `mutableStateOf` passed as `hasNextPage` below, which
     * is rebuilt from `sharedState` on every recomposition. The Scaffold's content padding is not
     * applied to the column.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base implementation still runs, but the view it returns is discarded. The tab bar is
        // shown only when the host is a `MainTabActivity`; under any other host the cast yields
        // null and nothing happens.
        super.onCreateView(inflater, container, savedInstanceState)
        (activity as? MainTabActivity)?.showTabBar(true)

        return ComposeView(requireContext()).apply {
            setContent {
                // Both `collectAsState` calls subscribe to their flows, so any new emission of
                // shared or chat state recomposes the whole content below.
                val sharedState by LorsavexKotlinApp.sharedViewModel.sharedState.collectAsState()
                val chatState by viewModel.chatState.collectAsState()
                val effectFlow = viewModel.sideEffectFlow
                // Side effects are collected once per emission. A failure shows an error box using
                // the effect's message, falling back to the generic retry text when the message is
                // null. Success effects are ignored here.
                SingleEventEffect(effectFlow) { effect ->
                    when (effect) {
                        is SideEffect.OperationFailure -> {
                            (requireActivity() as? MainTabActivity)?.let { activity ->
                                activity.showErrorBox(
                                    getString(R.string.error),
                                    effect.message ?: requireActivity().getString(R.string.please_try_again)
                                )
                            }
                        }
                        is SideEffect.OperationSuccess -> {
                        }
                    }
                }
                LorsavexTheme(false) {
                    Scaffold(
                        topBar = {
                            AlkToolbarV2(
                                title = stringResource(id = R.string.chat),
                                showAwards = UserSession.currentHotel.hasAwards,
                                onAwardsClicked = {
                                    fragmentManager?.beginTransaction()?.apply {
                                        // The awards screen replaces `main_content` without a tag
                                        // and is put on the back stack, so Back returns to the
                                        // chat list.
                                        this.replace(
                                            R.id.main_content,
                                            AwardsLegacyFragment()
                                        )
                                        this.addToBackStack(null)
                                        this.commit()
                                    }
                                },
                                activity = activity,
                                parentView = view
                            )
                        }
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(modifier = Modifier.height(16.dp))
                            AlkSearchInput(
                                searchText = chatState.roomListFilter,
                                placeHolder = stringResource(id = R.string.search_user),
                                onSearchTextChanged = { viewModel.setRoomListFilter(it) },
                            )
                            // While rooms are loading, only the spinner is shown under the search
                            // field, and the list and empty view are not composed.
                            if (sharedState.isLoadingRooms){
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center),
                                        color = colorResource(id = R.color.v3_lorsavex_blue),
                                    )
                                }
                            } else {
                                // The emptiness check uses the unfiltered page, archived rooms
                                // included. If every room is archived, the Archived banner still
                                // shows above an empty list.
                                if (sharedState.chatRooms.chatRooms.isNotEmpty()) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    archived()
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // Rooms are ordered by last message time, newest first, then
                                    // only those whose node reports `isArchived == false` are
                                    // kept. Rooms with a null node are dropped, since `null ==
                                    // false` is false. Rooms whose `createdAt` is null sort after
                                    // all dated ones. For example, A (newest), B (older) and C
                                    // (archived) display as A, B.
                                    AlkPaginatedList(
                                        items = sharedState.chatRooms.chatRooms.sortedByDescending { it.node?.lastMessage?.createdAt }.filter { it.node?.isArchived == false },
                                        hasNextPage = mutableStateOf(sharedState.chatRooms.hasNextPage),
                                        isLoadingFromState = sharedState.isLoadingRooms,
                                        itemContent = { room ->
                                            SwipeableItem(
                                                item = {
                                                    RoomItem(
                                                        room,
                                                        onClick = {
                                                            LorsavexKotlinApp.sharedViewModel.setIsLoadingMessages(true)
                                                            val roomId = room.node?.id
                                                            if (roomId.isNullOrEmpty().not()) {
                                                                // The `!!` holds because the branch is entered only
                                                                // when `roomId` is neither null nor empty. The
                                                                // selected room is stored before navigating so the
                                                                // message screen can read it. The loading-messages
                                                                // flag was set true just above, before this branch
                                                                // is chosen, so it is also set when no room id
                                                                // exists.
                                                                LorsavexKotlinApp.sharedViewModel.updateSelectedRoom(roomId!!)
                                                                FragmentUtils.replaceFragmentWithAnimation(
                                                                    fragmentManager,
                                                                    ChatMessageList.newInstance(roomId),
                                                                    "ChatMessageList"
                                                                )
                                                            } else {
                                                                // A row without a room id is treated as a user with
                                                                // no room yet. The view model is asked to create one
                                                                // and is handed the fragment manager. A null
                                                                // `userId` makes the tap do nothing beyond setting
                                                                // the loading flag.
                                                                val userId = room.node?.userId
                                                                if (userId != null) {
                                                                    viewModel.createNewRoom(userId, fragmentManager)
                                                                }
                                                            }
                                                        }
                                                    )
                                                },
                                                leftView = { onChildClick ->
                                                    SwipeableMultipleOptions(
                                                        modifier = Modifier
                                                            .fillMaxHeight()
                                                            .background(
                                                                colorResource(
                                                                    id = R.color.v3_white
                                                                )
                                                            ),
                                                        onLeftIconClick = {
                                                            onChildClick()
                                                            val roomId = room.node?.id
                                                            if (room.node != null && room.node!!.isMuted && roomId != null) {
                                                                // The left action toggles mute: a muted room gets
                                                                // `NEVER`, otherwise `EIGHT`. The success message is
                                                                // shown right after the call is made, without
                                                                // waiting for its outcome, and the cast to
                                                                // `MainTabActivity` is unchecked.
                                                                viewModel.muteRoom(roomId, MuteForEnum.NEVER)
                                                                (activity as MainTabActivity).showSuccessBox("", getString(R.string.chat_unmuted))
                                                            } else if (roomId != null) {
                                                                // A room with a null node but a non-null id cannot
                                                                // occur here because `roomId` comes from the node,
                                                                // so this branch runs only for a present, unmuted
                                                                // node.
                                                                viewModel.muteRoom(roomId, MuteForEnum.EIGHT)
                                                                (activity as MainTabActivity).showSuccessBox("", getString(R.string.chat_silenced))
                                                            }
                                                        },
                                                        onRightIconClick = {
                                                            onChildClick()
                                                            val roomId = room.node?.id
                                                            if (roomId != null) {
                                                                // The room's current archive flag is passed along,
                                                                // with a missing node counting as not archived.
                                                                // Since the list keeps only non-archived rooms, this
                                                                // is normally `false` here.
                                                                val isArchived = room.node?.isArchived ?: false
                                                                viewModel.archiveRoom(roomId, isArchived)
                                                            }
                                                        },
                                                        leftIcon = if (room.node != null && room.node!!.isMuted) R.drawable.volume else R.drawable.volume_mute,
                                                        rightIcon = R.drawable.directbox_send,
                                                        leftIconColor = R.color.v3_lorsavex_blue,
                                                        rightIconColor = R.color.v3_lorsavex_blue,
                                                    )
                                                },
                                                rightView = { onChildClick ->
                                                    SwipeableSingleOption(
                                                        modifier = Modifier
                                                            .fillMaxHeight()
                                                            .background(
                                                                colorResource(
                                                                    id = R.color.v3_white
                                                                )
                                                            ),
                                                        onClick = {
                                                            val roomId = room.node?.id
                                                            if (roomId != null) {
                                                                // `closedMessageCount` is compared as a string. Any
                                                                // value other than "0" (including null) sends 0,
                                                                // while exactly "0" sends -1. The same test picks
                                                                // the eye or eye-slash icon below, so icon and
                                                                // action stay in step.
                                                                viewModel.markAsReadOrUnread(roomId, if (room.node?.closedMessageCount != "0") 0 else -1)
                                                                onChildClick()
                                                            }
                                                        },
                                                        icon = if (room.node?.closedMessageCount != "0") {
                                                            // Shown when `closedMessageCount` is anything other
                                                            // than the string "0", including a missing node.
                                                            R.drawable.eye
                                                        } else {
                                                            R.drawable.eye_slash
                                                        },
                                                        iconColor = R.color.v3_lorsavex_blue,
                                                        text = ""
                                                    )
                                                },
                                                backgroundColor = R.color.v3_white,
                                            )
                                        },
                                        onReachEndOfList = {
                                            if (chatState.isLoadingMoreRooms.not() && sharedState.chatRooms.hasNextPage) {
                                                // More rooms are requested only when no load-more is
                                                // already running and the server reported a next
                                                // page; this stops repeated end-of-list callbacks
                                                // from firing duplicate requests. The stored cursor
                                                // continues from the last page, 20 rooms are asked
                                                // for, and the current search filter is sent so the
                                                // next page matches the search.
                                                viewModel.getMoreRooms(cursor = sharedState.chatRooms.cursor, count = 20, filter = chatState.roomListFilter)
                                            }
                                        },
                                        onRefresh = { viewModel.refreshList() }
                                    )
                                } else {
                                    // The empty illustration appears only without a search filter.
                                    // A search that matches nothing leaves the area below the
                                    // search field blank.
                                    if (chatState.roomListFilter.isEmpty()) {
                                        AlkEmptyView(
                                            image = R.drawable.v3_no_rooms,
                                            text = R.string.empty_chat_list,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
