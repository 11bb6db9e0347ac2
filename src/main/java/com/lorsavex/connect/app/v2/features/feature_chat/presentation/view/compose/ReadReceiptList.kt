/*
 * Shows one chat message above a paged list of the people who have read it or only received it.
 * The message is found in the shared app state by matching its id against the id that the chat
 * view model's state marks as selected for read receipts. It is drawn as outgoing or incoming
 * depending on whether its sender is the current user. Loading of the receipts starts once a
 * message is found, and each receipt row can place a section header above itself. The headers rely
 * on the paged receipts coming in order, with all read ones before all delivered-only ones.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems

import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.formatDateToRelativeString
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.compose.image.AlkAvatarImage
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel

@Composable
fun ReadReceiptList(viewModel: ChatViewModel) {
    // Collected with the lifecycle, so a change to the selected message id recomposes this screen
    // and reruns the message lookup below.
    val chatState = viewModel.chatState.collectAsStateWithLifecycle()
    // Only the current user is read from this collected state, to decide whether the message was
    // sent by the viewer.
    val sharedState =
            LorsavexKotlinApp.sharedViewModel.sharedState.collectAsStateWithLifecycle()
    // Reads the shared state's current value directly and keeps the first message whose id equals
    // the selected id. If no message matches, the result is null and the screen renders nothing.
    val message =
            LorsavexKotlinApp.sharedViewModel.sharedState.value.messages.firstOrNull {
                // The match is plain equality against the selected id, so a message with a null
                // node never matches a non-null selection.
                it.node?.id == chatState.value.selectedMessageForReadReceipt
            }

    // Early return if message is null
    if (message == null) return

    // Load read receipts
    LaunchedEffect(Unit) { viewModel.loadReadReceipts() }

    // The effect above is keyed on Unit, so loadReadReceipts runs once each time this screen
    // enters composition. Because the effect comes after the early return, it only runs once a
    // matching message exists. The paged receipts collected here are also indexed directly inside
    // the row lambda below.
    val readReceiptList = viewModel.readReceipts.collectAsLazyPagingItems()

    // Everything drawn for the preview and the list sits inside the app theme wrapper.
    LorsavexTheme {
        // The column stacks four parts from the top: the message preview, a divider, an 18dp gap,
        // then the paged receipts.
        Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The message counts as outgoing only when its sender id equals the current user's id.
            // When no current user is set, currentUser?.id is null and the comparison is made
            // against null.
            if (message.node.user.id == sharedState.value.currentUser?.id) {
                OutgoingMessage(message)
            } else {
                IncomingMessage(message)
            }

            // A 1dp full-width line in the list background colour separates the message preview
            // from the receipts.
            Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.v3_list_background),
                    thickness = 1.dp,
                    startIndent = 0.dp
            )

            // Add spacing after message
            Spacer(modifier = Modifier.height(18.dp))

            // The list calls the row lambda with each paged item and its index, with 1dp between
            // rows. The index is what lets a row decide whether a section header goes above it.
            AlkSimplePaginableList(
                    items = readReceiptList,
                    rowItemComposable = { item, elementIndex ->
                        Column(
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .background(
                                                        color =
                                                                colorResource(
                                                                        R.color.v3_white
                                                                )
                                                )
                                                .padding(horizontal = 16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                        ) {
                            // Only the first row, or a row where the list switches from read to
                            // unread, gets a header. A negative index matches neither branch and
                            // adds nothing.
                            when {
                                // The first row always opens a section. Its own readAt picks the
                                // header: read gives "read by" and unread gives "delivered to". So
                                // a list whose first receipt is unread starts straight in the
                                // delivered section with no read section.
                                elementIndex == 0 -> {
                                    // The two header variants differ only in tick tint and text.
                                    if (item.readAt != null) {
                                        Row(
                                                modifier = Modifier,
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // A blue tick marks the read section.
                                            Icon(
                                                    painter =
                                                            painterResource(id = R.drawable.v3_tick),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(19.dp),
                                                    tint =
                                                            colorResource(
                                                                    R.color.v3_lorsavex_blue
                                                            )
                                            )
                                            // 4dp gap between the tick and the header text.
                                            Spacer(Modifier.size(4.dp))
                                            // The header text comes from the chat_read_by string
                                            // resource.
                                            Text(
                                                    text =
                                                            stringResource(
                                                                    R.string.chat_read_by
                                                            ),
                                                    color =
                                                            colorResource(
                                                                    R.color.v3_grey_10
                                                            ),
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight(400),
                                                    fontFamily = openSansFamily,
                                                    lineHeight = 22.sp,
                                            )
                                        }
                                    } else {
                                        // This header is shown when even the first receipt has no
                                        // read time.
                                        Row(
                                                modifier = Modifier,
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // A neutral tick marks the delivered-only section, so
                                            // it stands apart from the blue read tick.
                                            Icon(
                                                    painter =
                                                            painterResource(id = R.drawable.v3_tick),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(19.dp),
                                                    tint =
                                                            colorResource(
                                                                    R.color.v3_neutral_04
                                                            )
                                            )
                                            // Same 4dp gap as in the read header.
                                            Spacer(Modifier.size(4.dp))
                                            // The header text comes from the chat_delivered_to
                                            // string resource.
                                            Text(
                                                    text =
                                                            stringResource(
                                                                    R.string.chat_delivered_to
                                                            ),
                                                    color =
                                                            colorResource(
                                                                    R.color.v3_grey_10
                                                            ),
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight(400),
                                                    fontFamily = openSansFamily,
                                                    lineHeight = 22.sp,
                                            )
                                        }
                                    }
                                    // An 8dp gap separates whichever header was chosen from the
                                    // first receipt row.
                                    Spacer(Modifier.height(8.dp))
                                }
                                // Later rows add a header only at the point where an unread
                                // receipt directly follows a read one. Example: readAt values [t1,
                                // t2, null, null] give "read by" at index 0 and "delivered to"
                                // only at index 2, while indices 1 and 3 get none.
                                elementIndex > 0 -> {
                                    // Read rows after the first never get a header, so a read
                                    // receipt placed after unread ones would join the delivered
                                    // section.
                                    if (item.readAt == null) {
                                        // Indexing LazyPagingItems with [] also reports that index
                                        // as accessed to the paging library, which can prompt
                                        // further loading. The result is null while that item is
                                        // not loaded, and in that case no header is drawn.
                                        val previousItem = readReceiptList[elementIndex - 1]
                                        if (previousItem?.readAt != null) {
                                            // 18dp separates the delivered section from the read
                                            // rows above it, the same gap used after the divider.
                                            Spacer(modifier = Modifier.height(18.dp))
                                            // This builds the same delivered header as the one
                                            // used when the first receipt is unread.
                                            Row(
                                                    modifier = Modifier,
                                                    horizontalArrangement = Arrangement.Start,
                                                    verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // Neutral tint, the same as the delivered header at
                                                // the top.
                                                Icon(
                                                        painter =
                                                                painterResource(id = R.drawable.v3_tick),
                                                        contentDescription = null,
                                                        modifier = Modifier.size(19.dp),
                                                        tint =
                                                                colorResource(
                                                                        R.color.v3_neutral_04
                                                                )
                                                )
                                                // 4dp between the tick and the text.
                                                Spacer(Modifier.size(4.dp))
                                                // The text comes from chat_delivered_to.
                                                Text(
                                                        text =
                                                                stringResource(
                                                                        R.string.chat_delivered_to
                                                                ),
                                                        color =
                                                                colorResource(
                                                                        R.color.v3_grey_10
                                                                ),
                                                        fontSize = 16.sp,
                                                        fontWeight = FontWeight(400),
                                                        fontFamily = openSansFamily,
                                                        lineHeight = 22.sp,
                                                )
                                            }
                                            // 8dp before this section's first receipt row,
                                            // matching the gap under the first header.
                                            Spacer(Modifier.height(8.dp))
                                        }
                                    }
                                }
                            }
                            // Each receipt is drawn as a 48dp-high rounded card, with its avatar,
                            // name, relative date and time centred vertically.
                            Row(
                                    modifier =
                                            Modifier.fillMaxWidth()
                                                    .height(48.dp)
                                                    .background(
                                                            color =
                                                                    colorResource(
                                                                            R.color.v3_list_background
                                                                    ),
                                                            shape = RoundedCornerShape(16.dp)
                                                    )
                                                    .padding(
                                                            horizontal = 16.dp,
                                                            vertical = 8.dp
                                                    ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Any missing link among the user, profile, avatar and thumbnail
                                // gives a null URL, and the avatar is drawn at 32dp.
                                AlkAvatarImage(
                                        url = item?.user?.profile?.avatar?.thumb,
                                        contentDescription = "avatar",
                                        size = 32.dp
                                )
                                // 8dp between the avatar and the name.
                                Spacer(Modifier.size(8.dp))
                                // Weight 1f lets the name take all width left after the avatar and
                                // date texts, cutting a long name to one line with an ellipsis.
                                // This also pushes the date and time to the card's right edge.
                                Text(
                                        text = item?.user?.profile?.fullName ?: "",
                                        modifier = Modifier.weight(weight = 1f),
                                        color = colorResource(R.color.v3_grey_10),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = openSansFamily,
                                        lineHeight = 22.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                )
                                // readAt is passed as-is, so for delivered-only rows this receives
                                // null.
                                Text(
                                        text = formatDateToRelativeString(item.readAt),
                                        color = colorResource(R.color.v3_neutral_04),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = openSansFamily,
                                        lineHeight = 16.sp
                                )
                                // 8dp between the relative date and the clock time.
                                Spacer(Modifier.size(8.dp))

                                // Shows the read time as a 24-hour clock, for example a read at
                                // 14:05 shows "14:05". Delivered-only rows have a null readAt and
                                // show an empty string.
                                Text(
                                        text =
                                                item.readAt?.toDateString("HH:mm") ?: "",
                                        color = colorResource(R.color.v3_grey_10),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = openSansFamily,
                                        lineHeight = 16.sp
                                )
                            }
                        }
                    },
                    rowsSpace = 1.dp
            )
        }
    }
}
