/*
 * Draws one received chat message as a left-aligned bubble, with the sender's avatar and a tail
 * image beside it and a reactions strip laid over the same outer Box. IncomingMessage reads
 * everything from the ChatMessage's node. A deleted message becomes a single italic placeholder. A
 * live one stacks the sender name, then attachments or an audio player, a poll, a reply preview, a
 * forwarded label, and the linked text with its send time. Voting, opening the vote list and
 * tapping reactions are not handled here; they are passed out through the callback parameters,
 * which default to doing nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.compose

import com.lorsavex.connect.app.v2.models.comms.PollOption
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.legacy.compose.LinkifyText
import com.lorsavex.connect.app.ui.theme.openSansFamily
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stateless composable: every branch is chosen from fields of message.node on each composition.
 * votedOption, hasViewVotesPermission and openVotes are only passed on to Poll. openReactions only
 * fires from the reactions strip. The strip is shown only when the message is not deleted and has
 * at least one emoji.
 */
@Composable
fun IncomingMessage(
    message: ChatMessage,
    votedOption: (PollOption) -> Unit = {},
    hasViewVotesPermission: Boolean = false,
    openVotes: () -> Unit = {},
    openReactions: () -> Unit = {},
) {

    // The outer Box holds the bubble column and the ReactionsView as siblings, both anchored at
    // TopStart. The reactions can therefore be placed by padding and offset relative to the
    // top-left corner instead of taking part in the column's flow.
    Box(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The 8dp bottom padding leaves space below the bubble, where the reactions strip is
        // offset downward.
        Column(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With Alignment.Bottom, the avatar and the tail image sit level with the bubble's
            // bottom edge however tall the bubble grows.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Uses the sender's avatar thumbnail when the profile and avatar chain resolves,
                // and falls back to an empty URL with the placeholder drawable otherwise.
                AlkImage(
                    url = message.node.user.profile?.avatar?.thumb ?: "",
                    placeholder = R.drawable.v3_user_avatar,
                    circular = true,
                    modifier = Modifier.size(32.dp)
                )

                // The 4dp x offset moves only the drawing, not the layout slot. The 16dp tail is
                // shifted right to overlap the bubble's edge instead of leaving a gap.
                Image(
                    modifier = Modifier.size(16.dp).offset(x = 4.dp, y = 0.dp),
                    painter = painterResource(R.drawable.bubble_edge_inc2),
                    contentDescription = null
                )
                // bottomStart is 0dp so that the square lower-left corner meets the tail image;
                // the other three corners are rounded by 8dp.
                val roundedCornerShape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 0.dp
                )
                // The clip is applied before the background, so the grey fill takes the rounded
                // shape. wrapContentWidth lets short messages produce a narrow bubble.
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clip(roundedCornerShape)
                        .background(colorResource(R.color.v3_grey_02)),
                    contentAlignment = Alignment.TopStart
                ) {

                    // A null deletedAt means the message is live and gets its full content. Any
                    // non-null value switches to the placeholder branch, and also hides reactions
                    // further down.
                    if (message.node.deletedAt == null) {
                        // All content blocks below are stacked in this one Column in a fixed
                        // order: name, attachments, poll, reply preview, forwarded label, text
                        // with time. Any block whose data is absent is simply skipped.
                        Column(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(horizontal = 8.dp, vertical = 12.dp)
                                .align(Alignment.CenterStart),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The display name joins firstName and lastName from the profile with
                            // one space.
                            Text(
                                text = "${message.node.user.profile?.firstName} ${message.node.user.profile?.lastName}",
                                color = colorResource(id = R.color.v3_black),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = openSansFamily,
                                lineHeight = 22.sp
                            )
                            // This 4dp gap sits under the name whether or not any block follows
                            // it.
                            Spacer(modifier = Modifier.height(4.dp))

                            // Null and empty file lists both skip the whole attachment section, so
                            // text-only messages show no gallery and no player.
                            if (!message.node.files.isNullOrEmpty()) {
                                // Decides between the two layouts. The gallery is used only if
                                // every file is a video, image or document. For example, [image,
                                // video] gives true and shows the gallery. [image, audio] gives
                                // false, so the audio branch runs and the image is not shown at
                                // all.
                                val imagesResult = message.node.files.all {
                                    it.isVideo || it.isImage || it.isDocument
                                }

                                // Gallery branch: a count line followed by a horizontally
                                // scrolling row of square tiles.
                                if (imagesResult) {
                                    // Prints the number of files followed by the attached-items
                                    // string. For example, three files give "3 " followed by that
                                    // resource text.
                                    Text(
                                        modifier = Modifier.align(Alignment.Start),
                                        text = "${message.node.files.size} ${
                                            stringResource(
                                                R.string.chat_items_attached
                                            )
                                        }"
                                    )
                                    // This 8dp gap separates the count line from the tiles; the
                                    // matching spacer after the row separates the tiles from the
                                    // next block.
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // LazyRow composes only the tiles that are visible. A long
                                    // attachment list therefore scrolls sideways without composing
                                    // every preview at once.
                                    LazyRow {
                                        // Each tile is 150dp high, and aspectRatio(1f) makes it
                                        // 150dp wide. The end padding is applied after sizing, so
                                        // the image fills 142 by 150dp and an 8dp gutter is left
                                        // before the next tile.
                                        itemsIndexed(message.node.files ?: emptyList()) { index, file ->
                                            Box(
                                                modifier = Modifier
                                                    .semantics {
                                                        // Every tile carries this same fixed semantics
                                                        // description, whatever the file type.
                                                        contentDescription = "play4"
                                                    }
                                                    .height(150.dp)
                                                    .aspectRatio(1f)
                                                    .padding(
                                                        start = 0.dp,
                                                        top = 0.dp,
                                                        end = 8.dp,
                                                        bottom = 0.dp
                                                    ),
                                                contentAlignment = Alignment.Center
                                            ) {
                                                // The preview URL is loaded full-size into the tile
                                                // with rounded corners. A file with no preview
                                                // passes an empty URL.
                                                AlkImage(
                                                    modifier = Modifier.fillMaxSize(),
                                                    url = (file.preview) ?: "",
                                                    circular = false,
                                                    roundedCorners = 40.0f
                                                )

                                                // Document and video marks are drawn on top of the
                                                // preview, centred by the Box's contentAlignment. A
                                                // plain image gets no overlay.
                                                if (file.isDocument) {
                                                    Icon(
                                                        painter = painterResource(id = R.drawable.document),
                                                        contentDescription = "",
                                                        modifier = Modifier.size(48.dp),
                                                        tint = colorResource(R.color.v3_lorsavex_blue)
                                                    )
                                                }

                                                // The play mark uses white so it stands out on the
                                                // preview image, whereas the document mark uses the
                                                // brand blue tint.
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
                                    // This spacer is the one that follows the row; it belongs to
                                    // the gallery branch only, not to the audio branch.
                                    Spacer(modifier = Modifier.height(8.dp))
                                } else {
                                    // The first audio file in the list drives the player, wherever
                                    // it sits among the attachments.
                                    val firstFile = message.node.files.firstOrNull { it.isAudio }
                                    // Because firstOrNull already filtered on isAudio, this is
                                    // true exactly when an audio file was found. A list that fails
                                    // the gallery test but holds no audio renders nothing here.
                                    if (firstFile?.isAudio == true) {
                                        // Player layout from left to right: bordered avatar, play
                                        // or pause button, a 2dp gap, then the progress bar.
                                        Row(
                                            horizontalArrangement = Arrangement.Start,
                                            verticalAlignment = Alignment.CenterVertically,
                                            modifier = Modifier
                                        ) {
                                            // Avatar with a white circular border
                                            AlkImage(
                                                modifier = Modifier
                                                    .size(40.dp)
                                                    .border(
                                                        width = 1.dp,
                                                        color = Color.White,
                                                        shape = CircleShape
                                                    ),
                                                url = (message.node.user.profile?.avatar?.thumb) ?: "",
                                                placeholder = R.drawable.v3_user_avatar,
                                                circular = true
                                            )

                                            // playingFile is the same file as firstFile,
                                            // already known to be audio. Only isPlaying() == false
                                            // shows the play icon; true shows pause.
                                            val playingFile = firstFile
                                            // The modifier and the content are chosen on the same
                                            // condition, so the semantics description always
                                            // matches the icon that is drawn. A null isPlaying
                                            // falls to the pause side, just as true does.
                                            IconButton(
                                                modifier = if (playingFile?.isPlaying == false) {
                                                    Modifier.semantics {
                                                        contentDescription = "play2"
                                                    }
                                                } else {
                                                    Modifier.semantics {
                                                        contentDescription = "pause2"
                                                    }
                                                },
                                                onClick = {
                                                },
                                                content = if (playingFile?.isPlaying == false) {
                                                    {
                                                        // The play and pause icons are both 32dp and white,
                                                        // so switching state changes only the drawable.
                                                        Icon(
                                                            painter = painterResource(R.drawable.play),
                                                            contentDescription = "",
                                                            modifier = Modifier.size(32.dp),
                                                            tint = Color.White
                                                        )
                                                    }
                                                } else {
                                                    {
                                                        // The pause icon is drawn whenever isPlaying is not
                                                        // false.
                                                        Icon(
                                                            painter = painterResource(R.drawable.pause),
                                                            contentDescription = "",
                                                            modifier = Modifier.size(32.dp),
                                                            tint = Color.White
                                                        )
                                                    }
                                                }
                                            )
                                            // This 2dp gap sits between the button and the bar's
                                            // padded box.
                                            Spacer(
                                                modifier = Modifier.width(2.dp)
                                            )

                                            // Progress indicator
                                            val progress =
                                                firstFile.durationCurrent?.let {
                                                    (it + 1) / 100f
                                                } ?: 0f
                                            // The 8dp padding around the bar keeps it clear of the
                                            // button and of the bubble edge.
                                            Box(
                                                modifier = Modifier.wrapContentHeight().padding(8.dp),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                // progress is (durationCurrent + 1) / 100f, or 0f
                                                // when durationCurrent is null. For example,
                                                // durationCurrent 49 gives 0.5, which fills half of
                                                // the 200dp bar, and null shows an empty bar.
                                                LinearProgressIndicator(
                                                    progress = progress,
                                                    modifier = Modifier
                                                        .width(200.dp)
                                                        .clip(RoundedCornerShape(4.dp))
                                                        .height(8.dp),
                                                    color = colorResource(R.color.v3_grey_09),
                                                    backgroundColor = colorResource(R.color.v3_grey_02)
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // The poll block appears only when the node has a poll. It sits after
                            // the attachments, so a message can show both.
                            if (message.node.poll != null) {
                                // The flow is seeded with the message's poll and collected at
                                // once, so the first collected value is that poll. The enclosing
                                // null check is what makes the `!!` on the next call hold.
                                val poll = MutableStateFlow(message.node.poll)
                                    .collectAsStateWithLifecycle()
                                // Poll is called by its full package name because it lives in a
                                // different package from this file.
                                com.lorsavex.connect.app.v2.feature_chat.presentation.compose.Poll(
                                    poll = poll.value!!,
                                    hasViewVotesPermission = hasViewVotesPermission,
                                    votedOption = votedOption,
                                    openVotes = openVotes,
                                )
                            }

                            // The reply preview shows only metadata of the quoted message: icons
                            // for files and polls, and its text.
                            if (message.node.repliedTo != null) {
                                // IntrinsicSize.Min sets the row's height to its content's minimum
                                // intrinsic height. Without it, the accent bar's fillMaxHeight
                                // would have no bounded height to fill.
                                Row(
                                    modifier = Modifier.height(IntrinsicSize.Min)
                                        .background(Color.White, RoundedCornerShape(8.dp))
                                        .clickable { },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The 10dp coloured accent bar is rounded only on its left
                                    // corners, matching the 8dp rounding of the white background
                                    // it sits in.
                                    Box(
                                        modifier = Modifier
                                            .clip(
                                                RoundedCornerShape(
                                                    topStart = 8.dp,
                                                    topEnd = 0.dp,
                                                    bottomEnd = 0.dp,
                                                    bottomStart = 8.dp
                                                )
                                            )
                                            .background(colorResource(R.color.v3_blue_03))
                                            .width(10.dp)
                                            .fillMaxHeight()
                                    )
                                    // The icons and the text sit inside the padded inner row,
                                    // vertically centred next to the accent bar.
                                    Row(
                                        modifier = Modifier.padding(8.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // A quoted message with any files shows only the gallery
                                        // icon, not a count or previews.
                                        if (!message.node.repliedTo.files.isNullOrEmpty()) {
                                            Icon(
                                                painter = painterResource(R.drawable.gallery),
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                tint = colorResource(R.color.v3_grey_07),
                                            )
                                        }

                                        // For a quoted poll, the poll icon is followed by the poll
                                        // label. The label's leading space separates it from the
                                        // icon.
                                        if (message.node.repliedTo.poll != null) {
                                            Icon(
                                                painter = painterResource(R.drawable.v3_poll),
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                tint = colorResource(R.color.v3_grey_07),
                                            )
                                            // This label is written before the quoted content
                                            // text, so a quoted poll with text shows the label
                                            // followed by that text.
                                            Text(
                                                text = " ${stringResource(R.string.chat_message_poll)}",
                                                color = colorResource(id = R.color.v3_grey_10),
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight(400),
                                                fontFamily = openSansFamily,
                                                letterSpacing = (-0.24).sp,
                                            )
                                        }

                                        // A null quoted content gives an empty Text. The icons
                                        // above can still appear on their own.
                                        Text(
                                            text = message.node.repliedTo.content ?: "",
                                            color = colorResource(id = R.color.v3_grey_10),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(400),
                                            fontFamily = openSansFamily,
                                            letterSpacing = (-0.24).sp,
                                        )
                                    }
                                }
                                // This gap is added only when a reply preview was drawn,
                                // separating it from the forwarded label or the message text.
                                Spacer(modifier = Modifier.height(8.dp))
                            }

                            // Placed after the reply preview and before the body text, so the
                            // label sits directly above the message content.
                            if (message.node.forwarded) {
                                ForwardedLabel()
                            }

                            // Alignment.Bottom keeps the time level with the last line of a
                            // multi-line message. Arrangement.End pushes the group to the row's
                            // end.
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // weight(1f, fill = false) lets the text take the space left after
                                // the time and wrap, without stretching a short message to full
                                // width. This keeps the timestamp visible beside long text.
                                LinkifyText(
                                    text = message.node.content,
                                    mentions = message.node.mentions,
                                    modifier = Modifier.weight(1f, fill = false),
                                    { },
                                    { },
                                )
                                // This 8dp gap sits between the message text and the time.
                                Spacer(
                                    modifier = Modifier.width(8.dp)
                                )
                                // The creation time is converted with safeToString and then
                                // formatted as hours and minutes in 24-hour form. A message
                                // created at 14:05 shows "14:05".
                                Text(
                                    text = printDateWithFormat(
                                        date = message.node.createdAt.safeToString(),
                                        format = "HH:mm"
                                    ),
                                    color = colorResource(id = R.color.v3_grey_09),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = openSansFamily,
                                    letterSpacing = (-0.24).sp,
                                )
                            }
                        }
                    } else {
                        // The deleted placeholder replaces every other block. There is no sender
                        // name, attachment, poll, reply or time, and the reactions below are
                        // suppressed too.
                        Column(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(8.dp)
                                .align(Alignment.CenterEnd),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End,
                        ) {
                            // The placeholder uses grey italic text from a string resource, so it
                            // reads differently from normal message text.
                            Text(
                                text = stringResource(R.string.chat_deleted_message_content),
                                color = colorResource(R.color.v3_grey_07),
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Italic,
                                fontFamily = openSansFamily,
                                letterSpacing = (-0.24).sp,
                                lineHeight = 22.sp
                            )
                        }
                    }
                }
            }
        }

        // The strip is skipped when the summary or its emoji list is null. The check on the next
        // line also skips it for an empty list.
        message.node.reactionsSummary?.emojis?.let {
            // Deleted messages never show reactions, even if the summary still lists emojis.
            if (it.isNotEmpty() && message.node.deletedAt == null) {
                // The start padding of 66dp lines the strip up past the avatar and tail.
                // IntOffset(0, 50) is in pixels, not dp, so how far the strip drops below the top
                // varies with screen density. The count falls back to 0 when totalCount or the
                // summary is null.
                ReactionsView(
                    modifier = Modifier.padding(start = 66.dp, top = 0.dp).offset { IntOffset(0, 50) }
                        .clickable { openReactions() },
                    emojis = it,
                    count = message.node.reactionsSummary?.totalCount ?: 0
                )
            }
        }
    }

}
