/*
 * A Compose-backed fragment that lists the archived rooms from the app-wide shared state. It reads
 * rooms and a loading flag from LorsavexKotlinApp.sharedViewModel, filters them down to archived
 * ones, and draws each as a swipeable row. Opening a room writes the selection to the shared view
 * model and then replaces this fragment with the message list. Archive changes and the reload on
 * exit go through the activity-scoped ChatViewModel.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.FragmentUtils
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableItem
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableSingleOption
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose.RoomItem
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

/**
 * The archived chat rooms, opened from the "Archived" row of the room list, which loads them with
 * refreshArchivedList first. A tap opens the room; the swipe action takes it out of the archive.
 * Leaving reloads the regular room list.
 */
class ArchivedRoomList : Fragment() {

    /**
     * The view model is scoped to the activity, so this screen shares one ChatViewModel instance
     * with the other fragments of that activity. Being lazy means requireActivity runs only on
     * first use, after the fragment is attached.
     */
    private val viewModel: ChatViewModel by lazy {
        ViewModelProvider(requireActivity())[ChatViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The screen is built entirely in Compose inside a ComposeView; no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen whenever the shared state emits, so the
                // loading flag and the room list stay current.
                val sharedState by LorsavexKotlinApp.sharedViewModel.sharedState.collectAsState()
                LorsavexTheme(false) {
                    Scaffold(
                        topBar = {
                            AlkToolbarV2(
                                title = "Archived",
                                activity = activity,
                                parentView = view,
                                upButton = true,
                                onUpClicked = { parentFragmentManager.popBackStack() }
                            )
                        }
                    ) {
                        // While rooms are loading, only a centred spinner is shown and the list is
                        // not built.
                        if (sharedState.isLoadingRooms) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(color = colorResource(id = R.color.v3_lorsavex_blue))
                            }
                        } else {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                LazyColumn {
                                    // Only rooms whose node is present and has isArchived set to
                                    // true are listed; a null node or a null flag leaves the room
                                    // out.
                                    items(sharedState.chatRooms.chatRooms.filter { it.node?.isArchived == true }) { room ->
                                        SwipeableItem(
                                            item = {
                                                RoomItem(room, onClick = {
                                                    val roomId = room.node?.id
                                                    if (!roomId.isNullOrEmpty()) {
                                                        // The room is selected in the shared view model
                                                        // before the message list is shown for the same id.
                                                        // A null or empty id makes the tap do nothing.
                                                        LorsavexKotlinApp.sharedViewModel.updateSelectedRoom(roomId)
                                                        FragmentUtils.replaceFragmentWithAnimation(
                                                            parentFragmentManager,
                                                            ChatMessageList.newInstance(roomId),
                                                            "ChatMessageList"
                                                        )
                                                    }
                                                })
                                            },
                                            rightView = { onClose ->
                                                SwipeableSingleOption(
                                                    onClick = {
                                                        room.node?.id?.let { viewModel.archiveRoom(it, true) }
                                                        onClose()
                                                    },
                                                    icon = R.drawable.directbox_receive,
                                                    iconColor = R.color.v3_lorsavex_blue,
                                                    text = ""
                                                )
                                            },
                                            backgroundColor = R.color.v3_white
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

    /**
     * This runs when the fragment itself is destroyed, not when only its view is. The
     * activity-scoped view model outlives the fragment, so the refresh reaches the screen the user
     * returns to.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.refreshList()
    }
}
