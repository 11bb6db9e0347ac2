/*
 * Draws one message sent by the current user as a right-aligned chat bubble with a tail image,
 * showing either a deleted-message placeholder or the full content. For a live message the bubble
 * stacks an attachment area (an audio player row, or a file count over a horizontal strip of
 * previews), then an optional poll, an optional reply quote, a forwarded label, and a last row
 * with linkified text, the send time and a read tick. Every value comes from message.node. The
 * three poll parameters are passed straight to Poll. Reactions are laid over the bottom edge of
 * the bubble inside an outer Box, and a spacer after that Box leaves room for them.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import com.lorsavex.connect.app.v2.models.comms.PollOption
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.legacy.compose.LinkifyText
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.feature_chat.presentation.compose.Poll
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.tickIcon

/**
 * votedOption, hasViewVotesPermission and openVotes reach only Poll, so they have no effect when
 * message.node.poll is null, and callers without polls can rely on the defaults. The function
 * emits up to two siblings into the caller's layout: the outer Box, then a Spacer when there are
 * reactions. How the two stack depends on the caller's container.
 */
@Composable
fun OutgoingMessage(
    message: ChatMessage,
    votedOption: (PollOption) -> Unit = {},
    hasViewVotesPermission: Boolean = false,
    openVotes: () -> Unit = {},
) {
    // The outer Box lets ReactionsView be aligned to BottomEnd of the whole bubble row, so the
    // reactions overlap the bubble instead of taking a line of their own.
    Box(modifier = Modifier.padding(vertical = 8.dp)) {
        // Arrangement.End pushes the bubble and tail to the right edge. Alignment.Bottom lines the
        // tail image up with the bubble's square bottom-end corner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // The bottomEnd corner is 0.dp so the bubble_edge2 tail can join it. The clip comes
            // before background, so the fill takes the rounded shape; in the other order the
            // colour would paint the full rectangle.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 8.dp,
                            topEnd = 8.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 8.dp
                        )
                    )
                    .background(colorResource(id = R.color.v3_blue_02))
            ) {
                // A non-null deletedAt hides content, attachments, poll, reply and tick, leaving
                // only the placeholder in the else branch. The reactions block checks deletedAt
                // again on its own.
                if (message.node.deletedAt == null) {
                    // horizontalAlignment End right-aligns each child in the bubble. The
                    // attachment count text overrides this with Start.
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = 8.dp, vertical = 12.dp)
                            .align(Alignment.CenterEnd),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // A null or empty list skips the attachment section. For example, [image,
                        // document] is all visual and goes to the preview strip, while [image,
                        // audio] goes to the audio branch.
                        message.node.files?.let { files ->
                            if (files.isNotEmpty()) {
                                // Any non-visual attachment switches to the audio player layout
                                if (!files.all { it.isVideo || it.isImage || it.isDocument }) {
                                    // The first audio file in the list drives the player, wherever
                                    // it sits among the attachments.
                                    val firstFile = files.firstOrNull { it.isAudio }
                                    // The == true test also smart-casts firstFile to non-null for
                                    // the block. If some file is neither visual nor audio and no
                                    // audio file exists, firstFile is null and the attachment area
                                    // draws nothing.
                                    if (firstFile?.isAudio == true) {
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.Start
                                        ) {
                                            // Shows the sender's avatar beside the player. The URL
                                            // falls back to an empty string when profile, avatar
                                            // or thumb is null, and the placeholder drawable
                                            // covers that case.
                                            AlkImage(
                                                url = message.node.user.profile?.avatar?.thumb ?: "",
                                                placeholder = R.drawable.v3_user_avatar,
                                                circular = true,
                                                modifier = Modifier
                                                    .size(40.dp)
                                                    .border(1.dp, Color.White, CircleShape)
                                            )
                                            // Only an explicit false shows the play button. A null
                                            // isPlaying falls to the else branch and shows pause.
                                            if (firstFile.isPlaying == false) {
                                                IconButton(
                                                    onClick = {},
                                                    modifier = Modifier.semantics {
                                                        // The semantics label names the button for
                                                        // accessibility, because the Image inside it has a
                                                        // null contentDescription.
                                                        contentDescription = "play"
                                                    },
                                                    content = {
                                                        Image(
                                                            painter = painterResource(
                                                                id = R.drawable.play
                                                            ),
                                                            contentDescription = null,
                                                            modifier = Modifier.size(24.dp)
                                                        )
                                                    }
                                                )
                                            } else {
                                                // Reached when isPlaying is true or null.
                                                IconButton(
                                                    onClick = {},
                                                    modifier = Modifier.semantics {
                                                        contentDescription = "pause"
                                                    },
                                                    content = {
                                                        Image(
                                                            painter = painterResource(
                                                                id = R.drawable.pause
                                                            ),
                                                            contentDescription = null,
                                                            modifier = Modifier.size(24.dp)
                                                        )
                                                    }
                                                )

                                            }
                                            // Separates the play/pause button from the progress
                                            // track.
                                            Spacer(modifier = Modifier.width(2.dp))
                                            // The 8.dp padding surrounds a track of fixed 200.dp
                                            // width and 8.dp height, so the player row does not
                                            // grow with the bubble's width.
                                            Box(
                                                modifier = Modifier
                                                    .wrapContentHeight()
                                                    .padding(8.dp),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                // Progress is (durationCurrent + 1) / 100, so a
                                                // durationCurrent of 49 gives 0.5. A null
                                                // durationCurrent gives 0.
                                                LinearProgressIndicator(
                                                    progress = (firstFile.durationCurrent?.plus(
                                                        1
                                                    )?.div(100f) ?: 0f),
                                                    modifier = Modifier
                                                        .width(200.dp)
                                                        .clip(
                                                            shape = RoundedCornerShape(
                                                                4.dp
                                                            )
                                                        )
                                                        .height(8.dp),
                                                    color = colorResource(id = R.color.v3_grey_09),
                                                    backgroundColor = colorResource(
                                                        id = R.color.v3_grey_02
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // The count covers every file in the list, so three images
                                    // give "3 " followed by the chat_items_attached text. Start
                                    // alignment overrides the column's End alignment so the header
                                    // sits on the left.
                                    Text(
                                        text = "${files.size} ${stringResource(id = R.string.chat_items_attached)}",
                                        modifier = Modifier.align(Alignment.Start),
                                        color = colorResource(id = R.color.v3_grey_10),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(600),
                                        fontFamily = openSansFamily,
                                        lineHeight = 22.sp
                                    )
                                    // Spacing above the strip. The matching spacer after the
                                    // LazyRow separates the strip from whatever follows.
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // The row re-reads message.node.files rather than the captured
                                    // files. The index from itemsIndexed is ignored.
                                    LazyRow(
                                        content = {
                                            itemsIndexed(message.node.files ?: emptyList()) { _, file ->
                                                Box(
                                                    modifier = Modifier
                                                        .semantics {
                                                            // Modifier order sets the tile's size: height 150.dp
                                                            // with aspectRatio(1f) makes a 150×150 box, and the
                                                            // end padding then sits inside it. The visible
                                                            // preview is therefore 142.dp wide, and the gap
                                                            // between tiles comes out of each tile.
                                                            contentDescription = "play5"
                                                        }
                                                        .height(150.dp)
                                                        .aspectRatio(1f)
                                                        .padding(end = 8.dp),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    // The preview fills the tile, with an empty URL when
                                                    // file.preview is null. Image files get no overlay,
                                                    // so this preview is all they show.
                                                    AlkImage(
                                                        url = file.preview ?: "",
                                                        circular = false,
                                                        roundedCorners = 40f,
                                                        modifier = Modifier.fillMaxSize()
                                                    )
                                                    // Documents get a blue document icon centred over
                                                    // the preview.
                                                    if (file.isDocument) {
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.document),
                                                            contentDescription = "",
                                                            modifier = Modifier.size(48.dp),
                                                            tint = colorResource(id = R.color.v3_lorsavex_blue)
                                                        )
                                                    }
                                                    // Videos get a white play icon centred over the
                                                    // preview. The two checks are independent, so a file
                                                    // flagged as both would show both icons.
                                                    if (file.isVideo) {
                                                        Icon(
                                                            painter = painterResource(id = R.drawable.play),
                                                            contentDescription = "",
                                                            modifier = Modifier.size(48.dp),
                                                            tint = Color.White
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                            }
                        }
                        // Shows the poll after any attachments. Poll receives the current poll
                        // value and the three caller callbacks unchanged.
                        message.node.poll?.let {
                            Poll(
                                MutableStateFlow(it).collectAsStateWithLifecycle().value,
                                hasViewVotesPermission,
                                votedOption,
                                openVotes
                            )
                        }
                        // The reply quote is a white rounded row: a 10.dp blue stripe on the left,
                        // then the quoted message's markers and text.
                        message.node.repliedTo?.let {
                            Row(
                                modifier = Modifier
                                    .height(IntrinsicSize.Min)
                                    .background(Color.White, RoundedCornerShape(8.dp)),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // IntrinsicSize.Min on the parent gives the row a fixed height
                                // equal to its content. This is what lets fillMaxHeight stretch
                                // the stripe to match the text rather than the incoming maximum
                                // height.
                                Box(
                                    modifier = Modifier
                                        .clip(
                                            RoundedCornerShape(
                                                topStart = 8.dp,
                                                bottomStart = 8.dp
                                            )
                                        )
                                        .background(
                                            colorResource(id = R.color.v3_blue_03)
                                        )
                                        .width(10.dp)
                                        .fillMaxHeight()
                                )
                                Row(
                                    modifier = Modifier.padding(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // A gallery icon marks a quoted message that has any files. A
                                    // null or empty file list draws nothing.
                                    message.node.repliedTo?.files?.let { files ->
                                        if (files.isNotEmpty()) {
                                            Icon(
                                                painter = painterResource(id = R.drawable.gallery),
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                tint = colorResource(id = R.color.v3_grey_07)
                                            )
                                        }
                                    }
                                    // A quoted poll adds a poll icon and label. The quoted content
                                    // text is still drawn after them.
                                    message.node.repliedTo?.poll?.let {
                                        Icon(
                                            painter = painterResource(id = R.drawable.v3_poll),
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = colorResource(id = R.color.v3_grey_07)
                                        )
                                        // The leading space separates the label from the icon
                                        // before it.
                                        Text(
                                            text = " " + stringResource(R.string.chat_message_poll),
                                            color = colorResource(id = R.color.v3_grey_10),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = openSansFamily,
                                            letterSpacing = -0.24.sp
                                        )
                                    }
                                    // Quoted text falls back to an empty string when null, so the
                                    // quote row always has a text child even for file-only
                                    // replies.
                                    Text(
                                        text = message.node.repliedTo?.content ?: "",
                                        color = colorResource(id = R.color.v3_grey_10),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = openSansFamily,
                                        letterSpacing = -0.24.sp
                                    )
                                }
                            }
                            // This gap is added only when a reply quote is shown.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        // The forwarded label goes between the reply quote and the message text.
                        if (message.node.forwarded) {
                            ForwardedLabel()
                        }

                        // The last row always ends the bubble, holding the message text, then the
                        // time, then the optional tick.
                        Row(
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // weight(1f, false) lets the text take the remaining width without
                            // forcing it. Short text keeps the time right beside it, and long text
                            // wraps before the time instead of pushing it out. The click handlers
                            // are empty lambdas.
                            LinkifyText(
                                message.node.content,
                                message.node.mentions,
                                modifier = Modifier.weight(1f, false),
                                onClick = {},
                                onLongClick = {})
                            Spacer(modifier = Modifier.width(8.dp))
                            // createdAt goes through safeToString and then printDateWithFormat
                            // with the "HH:mm" pattern, so a 24-hour time such as 14:05 is shown.
                            Text(
                                text = printDateWithFormat(
                                    safeToString(message.node.createdAt), "HH:mm"
                                ),
                                color = colorResource(id = R.color.v3_grey_09),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                letterSpacing = -0.24.sp,
                            )
                            // The tick appears only when readByAll is exactly true. Both false and
                            // null show no tick.
                            if (message.node.readByAll == true) {
                                tickIcon()
                            }
                        }
                    }
                } else {
                    // The deleted placeholder uses 8.dp padding on all sides, against 8/12.dp for
                    // live content, so deleted bubbles are shorter.
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(8.dp)
                            .align(Alignment.CenterEnd),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = stringResource(R.string.chat_deleted_message_content),
                            color = colorResource(id = R.color.v3_grey_07),
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = openSansFamily,
                            lineHeight = 22.sp,
                            letterSpacing = -0.24.sp
                        )
                    }
                }
            }
            // The -4.dp offset slides the tail under the bubble's square corner so no seam shows.
            // Offset does not change layout, so the row still reserves the full 16.dp for it.
            Image(
                painter = painterResource(id = R.drawable.bubble_edge2),
                modifier = Modifier
                    .size(16.dp)
                    .offset(x = (-4).dp),
                contentDescription = null
            )
        }
        val list = remember { mutableStateOf(message.node.reactionsSummary?.emojis ?: listOf()) }
        // ReactionsView is drawn only when reactionsSummary is non-null, its emojis list is
        // non-empty, and the message is not deleted. A null totalCount is passed as 0.
        if (message.node.reactionsSummary != null) {
            if (!message.node.reactionsSummary.emojis.isNullOrEmpty()) {
                if (message.node.deletedAt == null) {
                    // IntOffset(0, 30) is in pixels, not dp, so how far the reactions hang below
                    // the bubble varies with screen density. The end padding of 16.dp keeps them
                    // in from the tail side.
                    ReactionsView(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(top = 0.dp, end = 16.dp,)
                            .offset { IntOffset(0, 30) },
                        emojis = message.node.reactionsSummary.emojis ?: listOf(),
                        count = message.node.reactionsSummary.totalCount ?: 0
                    )
                }
            }
        }
    }
    // This spacer follows the Box and reserves 12.dp for the overlapping reactions. It checks only
    // for a non-empty emojis list, not deletedAt, so a deleted message with reactions still gets
    // the gap.
    if (message.node.reactionsSummary != null) {
        if (!message.node.reactionsSummary.emojis.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
