/*
 * Shows a full-screen dialog where the user picks one or more chat rooms and forwards the message
 * identified by messageId to them. Rooms come from the app-wide shared state: they are sorted
 * newest-first by last message, archived rooms are dropped, and the rest are shown in a paginated
 * list whose end triggers the chat view model's refreshList. The selection is held locally as a
 * list of room ids. The forward button closes the dialog, raises the view model's
 * forwarding-loading flag and then calls forwardMessage with that selection; while the flag is
 * set, a spinner takes the place of the list and button.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

/**
 * messageId is handed unchanged to forwardMessage. The view model defaults to a Hilt-provided
 * instance, and callers can pass their own instead.
 */
@Composable
fun ForwardMessageDialog(
    messageId: String,
    viewModel: ChatViewModel = hiltViewModel(),
    onDismissRequest: () -> Unit,
) {
    // Despite its name, this holds the collected shared state, not a view model. Both flows are
    // collected as Compose state, so a change to the shared room list or to the chat state
    // recomposes the dialog.
    val sharedViewModel = LorsavexKotlinApp.sharedViewModel.sharedState.collectAsState()
    val chatState = viewModel.chatState.collectAsState()

    // The selection lives only as long as this dialog stays in composition, so it starts empty
    // each time the dialog is shown. Every toggle assigns a fresh list rather than mutating the
    // current one, because storing an equal value would not notify readers of the state.
    val selectedRooms = remember { mutableStateOf<List<String>>(listOf()) }

    // Turning off the platform default width lets the surface below fill the whole screen instead
    // of a narrow dialog window.
    Dialog(onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            LorsavexTheme {
                Column(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    AlkCenterAlignedTopAppBar(stringResource(id = R.string.chat_forward_message), onBackClick = { onDismissRequest() })

                    // While a forward is in progress, only the spinner in the else branch is
                    // drawn, and no rooms can be selected.
                    if (!chatState.value.isLoadingForwardMessage) {
                        // Null last-message times compare as smallest, so with a descending sort
                        // rooms without them end up last; for example, times 10, null and 20 are
                        // ordered 20, 10, null. The filter keeps a room only when isArchived is
                        // exactly false, which also drops rooms whose node or flag is null.
                        val list = sharedViewModel.value.chatRooms.chatRooms.sortedByDescending { it.node?.lastMessage?.createdAt }.filter { it.node?.isArchived==false }
                        // The state is recreated whenever hasNextPage in the shared state changes,
                        // so the list always sees the current value.
                        val hasNextPage = remember(sharedViewModel.value.chatRooms.hasNextPage) { mutableStateOf(sharedViewModel.value.chatRooms.hasNextPage) }
                        val isLoadingRooms = sharedViewModel.value.isLoadingRooms

                        // Tapping a room toggles its id: with the selection [a], tapping a gives
                        // [] and tapping b gives [a, b]. A room whose node id is null is never
                        // added. Reaching the end of the list calls refreshList, while onRefresh
                        // does nothing. weight(1f) gives the list the height that is left, which
                        // keeps the divider and button at the bottom.
                        AlkPaginatedList(items = list, itemContent = { item ->
                            Column(
                                modifier = Modifier
                                    .height(80.dp)
                                    .fillMaxWidth()
                                    .background(if (selectedRooms.value.contains(item.node?.id)) colorResource(R.color.v3_selected_item_background) else Color.White)
                                    .clickable(
                                        onClick = {
                                            val newList = selectedRooms.value.toMutableList()

                                            if (newList.contains(item.node?.id))
                                                newList.remove(item.node?.id)
                                            else
                                                item.node?.id?.let { newList.add(it) }

                                            selectedRooms.value = newList
                                        },
                                    )
                                    .padding(horizontal = 16.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start,

                                ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Box(
                                        Modifier.size(56.dp)
                                    ) {
                                        // When there is no avatar, an empty url is passed. The
                                        // placeholder is the group image only when kind equals
                                        // "gp"; any other kind, including null, gets the user
                                        // image.
                                        AlkImage(url = item.node?.avatar ?: "", placeholder = if (item.node?.kind == "gp") R.drawable.v3_group_avatar else R.drawable.v3_user_avatar, circular = true, modifier = Modifier.size(56.dp))

                                        // The tick uses the same membership test as the row
                                        // background, so the overlay and the highlight always
                                        // change together.
                                        if (selectedRooms.value.contains(item.node?.id)) {
                                            Box(modifier = Modifier
                                                .padding(1.dp)
                                                .align(Alignment.BottomEnd)) {
                                                Image(
                                                    painterResource(id = R.drawable.tickcircle),
                                                    modifier = Modifier.size(24.dp),
                                                    contentDescription = "Checked", // Description for accessibility
                                                )
                                            }
                                        }
                                    }

                                    Spacer(Modifier.size(16.dp))

                                    // A single line keeps long room names inside the fixed 80dp
                                    // row height.
                                    Text(
                                        text = item.node?.name ?: "",
                                        color = colorResource(id = R.color.v3_neutral_06),
                                        fontSize = 16.sp,
                                        fontFamily = openSansFamily,
                                        fontWeight = FontWeight(700),
                                        letterSpacing = (-0.24).sp,
                                        lineHeight = 22.sp,
                                        maxLines = 1,
                                    )
                                }
                            }
                        }, hasNextPage = hasNextPage, isLoadingFromState = isLoadingRooms, onRefresh = {}, emptyView = null, onReachEndOfList = { viewModel.refreshList() }, modifier = Modifier.weight(1f))

                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(id = R.color.v3_neutral_02),
                            thickness = 1.dp,
                        )

                        Box(modifier = Modifier
                            .background(Color.White)
                            .padding(vertical = 24.dp, horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
                            // The button is enabled only when at least one room is selected. On
                            // click it closes the dialog, then sets the loading flag, then
                            // forwards the selection as it stands at that moment, passing the room
                            // ids in the order they were tapped.
                            AlkButton(stringResource(id = R.string.chat_forward), enabled = selectedRooms.value.isNotEmpty(),
                                onClick = {
                                    onDismissRequest()
                                    viewModel.setIsLoadingForwardMessage(true)
                                    viewModel.forwardMessage(selectedRooms.value, messageId)
                                })
                        }
                    } else {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // This spinner stays until something clears isLoadingForwardMessage in
                            // the view model.
                            CircularProgressIndicator(color = colorResource(id = R.color.v3_lorsavex_blue))
                        }
                    }
                }
            }
        }
    }
}
