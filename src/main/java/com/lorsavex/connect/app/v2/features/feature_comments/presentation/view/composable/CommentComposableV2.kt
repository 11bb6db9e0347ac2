/*
 * Renders one comment of a threaded list: the author's avatar and name, an options menu, the text,
 * image attachments, the date, a reaction pill, a reply control and a show-replies toggle. It then
 * renders the child comments, fetched from the view model, by calling itself for each one.
 * Remembered flags decide what is drawn: menu open, reply mode, replies shown and reaction dialog
 * shown. User actions leave only through the callbacks and the CommentActionV2 object, so the
 * comment itself is never changed here. The like label records its own root position when laid
 * out; tapping it opens ReactionBar near that height, and the chosen UserReactionType is passed on
 * with the comment id.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.Gray_03
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.core.ui.compose.list.AlkSmallImageCarrousel
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.view.AlkCarrousel
import com.lorsavex.connect.app.R
import com.github.thunder413.datetimeutils.DateTimeUtils
import com.skydoves.landscapist.glide.GlideImage
import okhttp3.internal.toImmutableList

/**
 * navController, commentsSource and holderId are not read here; they are only passed on to child
 * comments. hasReactions is unwrapped with !! when the like label is decided, so callers must pass
 * a non-null value. A null viewModel means no replies can be listed.
 */
@Composable
fun CommentComposableV2(
    comment: Comment,
    commentsSource: CommentSource,
    modifier: Modifier = Modifier,
    holderId : String,
    navController: NavHostController?,
    viewModel: CommentsViewModelCompose?,
    canReply: Boolean = true,
    actions: CommentActionV2,
    hasReactions: Boolean? = false,
    onCommentsEdit: ((Comment) -> Unit)? = null,
    onCommentsIsReply: ((Boolean) -> Unit)? = null,
    onCommentsIsEdit: ((Boolean) -> Unit)? = null,
    onCommentsParent: ((Comment) -> Unit)? = null,
    onReactionSelected: ((UserReactionType, String) -> Unit)? = null
) {
    // Used only to find the hosting activity when an attachment is opened in the full-screen
    // carousel.
    val context = LocalContext.current
    // Flips on each Reply tap, and the new value is reported through onCommentsIsReply. It belongs
    // to this comment instance, so a tap on another comment's Reply does not reset it.
    var replying by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf(false) }
    // The more icon toggles this flag. Every menu item and every dismiss request sets it back to
    // false.
    var isOptionMenuOpen by remember { mutableStateOf(false) }
    // Starts false, so child comments are not composed or requested from the view model until the
    // user expands them.
    var showReplies by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.padding(top = 8.dp)
    ) {

        /** Comment author */
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_xs))) {
            // A missing avatar passes an empty string as the image model. The same placeholder
            // drawable is given for both the loading and the error painter.
            GlideImage(
                imageModel = comment.user?.profile?.avatar?.thumb ?: "",
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.spacing_xxs))
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.gray_06)),
                placeHolder = painterResource(R.drawable.ic_user_placeholder),
                error = painterResource(R.drawable.ic_user_placeholder)
            )
            Column {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_xxs)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name all leftover width, so the options icon stays at
                    // the row end and a long name is cut to one ellipsized line.
                    Text(
                        comment.user?.profile?.fullNameInitialized ?: "",
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        fontSize = 14.sp,
                        lineHeight = 22.sp,
                        color = colorResource(id = R.color.v3_black),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f)
                    )

                    // The icon appears only when the comment may be deleted or edited. The Report
                    // item lives inside this menu, so it is reachable only under the same
                    // condition. For example, another user's comment with canDelete false and
                    // canEdit null shows no icon and therefore no Report.
                    if (shouldShowOptions(comment)) {
                        Box(contentAlignment = Alignment.TopStart) {
                            Icon(
                                painter = painterResource(R.drawable.ic_baseline_more_vert_24),
                                contentDescription = stringResource(R.string.content_description_note_options),
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .clickable { isOptionMenuOpen = !isOptionMenuOpen },
                                tint = Gray_03
                            )

                            // Placed in the same Box as the icon so the menu opens anchored at the
                            // icon.
                            DropdownMenu(
                                expanded = isOptionMenuOpen,
                                onDismissRequest = { isOptionMenuOpen = false }
                            ) {
                                // Needs canEdit to be exactly true (null counts as false) and the
                                // author to be the session user. On click, the comment and the
                                // edit mode are reported before the menu closes.
                                if (comment.canEdit == true && comment.user?.id == UserSession.currentUser.id)
                                    DropdownMenuItem(
                                        onClick = {
                                            onCommentsEdit?.invoke(comment)
                                            onCommentsIsEdit?.invoke(true)
                                            editing = true
                                            isOptionMenuOpen = false
                                        }
                                    ) {
                                        Text("Edit")
                                    }

                                // Deletion is only delegated to actions; nothing is removed from
                                // the list locally.
                                if (comment.canDelete && comment.user?.id == UserSession.currentUser.id)
                                    DropdownMenuItem(
                                        onClick = {
                                            actions.onDeleteClicked(comment)
                                            isOptionMenuOpen = false
                                        },
                                    ) {
                                        Text("Delete")
                                    }

                                // Shown for any author other than the session user, including a
                                // comment whose user is null.
                                if (comment.user?.id != UserSession.currentUser.id)
                                    DropdownMenuItem(
                                        onClick = {
                                            actions.onReportClicked(comment)
                                            isOptionMenuOpen = false
                                        },
                                    ) {
                                        Text("Reportar")
                                    }
                            }
                        }
                    }

                }
                Text(
                    comment.text,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.v3_grey_10),
                )
            }
        }
        /**Like*/
        var positionTop by remember {
            // Root-relative position of the like label, in pixels. It stays Offset.Zero until the
            // label has been laid out at least once.
            mutableStateOf(Offset.Zero)
        }
        var showDialog by remember {
            // True while the reaction dialog is open; set by tapping the like label and cleared by
            // ReactionBar's onDismiss.
            mutableStateOf(false)
        }

        // The reaction is forwarded with comment.id!!, so a comment that can receive reactions
        // must carry a non-null id.
        if(showDialog) {
            ReactionBar(
                position = positionTop,
                onDismiss = { showDialog = false },
                onReactionSelected = { reaction -> onReactionSelected?.invoke(reaction, comment.id!!) }
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xxs)))

        // The carousel is indented by the 32dp avatar width plus the row spacing, so it lines up
        // with the comment text.
        if (comment.attachments.isNotEmpty()) {
            // The callback argument is the index of the tapped image and becomes the pager's
            // initial page. The fragment is added to R.id.main_content on the back stack, so Back
            // closes it. If no activity is found, the safe-call chain does nothing.
            AlkSmallImageCarrousel(
                list = comment.attachments,
                modifier = Modifier.padding(start = 32.dp + dimensionResource(R.dimen.spacing_xs)),
                showIndicator = false,
                onSelected = {
                    if (comment.attachments.isEmpty()) return@AlkSmallImageCarrousel


                    val carrousel = AlkCarrousel.newInstance(
                        comment.attachments.toImmutableList(),
                        initialPage = it
                    )

                    context.findActivity()?.supportFragmentManager?.beginTransaction()
                        ?.add(R.id.main_content, carrousel, "AlkCarrousel")
                        ?.addToBackStack(null)
                        ?.commit()
                }
            ) { }
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Same indent as the attachments, so the action row sits under the text rather than under
        // the avatar.
        Row(
            modifier = Modifier.padding(start = 32.dp + dimensionResource(R.dimen.spacing_xs)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_xxs)),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Has only one branch: the like label exists only when hasReactions is true.
            when{
                hasReactions!! ->{
                    Text(
                        modifier = Modifier
                            .clickable {
                                // Opening the dialog relies on positionTop, which the next
                                // modifier has already filled in during layout.
                                showDialog = true
                            }
                            .onGloballyPositioned {
                                // Recorded on every layout pass, so the dialog follows the label
                                // if the list scrolls between taps.
                                positionTop = it.localToRoot(Offset.Zero)
                            },
                        text = stringResource(R.string.like),
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.v3_blue_06),
                    )
                }
            }

            // Shows createdAt formatted as dd/MM/yyyy whichever timestamp is checked, and an empty
            // string when createdAt is null, even if updatedAt is set.
            Text(
                modifier = Modifier,
                text = (comment.updatedAt ?: comment.createdAt).let { if (it != null && DateTimeUtils.isToday(it)) comment.createdAt?.toDateString("dd/MM/yyyy") else comment.createdAt?.toDateString("dd/MM/yyyy")  } ?: "",
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                fontSize = 14.sp,
                color = colorResource(id = R.color.v3_grey_08)
            )
            Spacer(modifier = Modifier.width(4.dp))

            // The summary pill needs a non-null summary, a non-empty reactions list and a
            // totalCount above zero. For example, reactions [like, clap] with totalCount 5 draws
            // two icons and "5". Otherwise the run branch below shows the user's own reaction.
            comment.takeIf {
                it.reactionsSummary != null &&
                        (it.reactionsSummary?.reactions ?: emptyList()).isNotEmpty() &&
                                (it.reactionsSummary?.totalCount ?: 0) > 0
            }?.let {
                Box(
                    modifier = Modifier
                        .background(color = colorResource(id = R.color.v3_white))
                        .shadow(1.dp, RoundedCornerShape(30.dp))
                ) {
                    Row(
                        modifier = Modifier.background(
                            color = colorResource(id = R.color.v3_white),
                            shape = RoundedCornerShape(16.dp)
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(8.dp))

                        // Draws one icon per summary entry, in list order. Unknown names fall back
                        // to the heart drawable in getReactionImage.
                        for(reaction in it.reactionsSummary?.reactions ?: emptyList()) {
                            Image(
                                painter = painterResource(id = getReactionImage(reaction.name)),
                                contentDescription = "icon",
                                modifier = Modifier
                                    .size(19.dp)
                            )
                        }

                        Text(
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .padding(vertical = 4.dp),
                            text = it.reactionsSummary?.totalCount.toString(),
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily,
                            fontSize = 14.sp,
                            color = colorResource(id = R.color.v3_black),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            } ?: run {
                // Reached only when there is no usable summary. The user's own reaction is then
                // drawn with a fixed count of 1. When hasUserReaction is set, its reaction name
                // must be non-null because of the !! below.
                if(comment.hasUserReaction != null){
                    Box(modifier = Modifier
                        .background(color = colorResource(id = R.color.v3_white))
                        .shadow(1.dp, RoundedCornerShape(30.dp))
                    ) {
                        Row(
                            modifier = Modifier.background(
                                color = colorResource(id = R.color.v3_white),
                                shape = RoundedCornerShape(30.dp)
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(modifier = Modifier.width(8.dp))

                            val reaction = comment.hasUserReaction?.reaction?.name!!
                            Image(
                                painter = painterResource(id = getReactionImage(reaction)),
                                contentDescription = "icon",
                                modifier = Modifier.size(19.dp)
                            )

                            Text(
                                modifier = Modifier
                                    .padding(start = 2.dp)
                                    .padding(vertical = 4.dp),
                                text = "1",
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.v3_black),
                            )

                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }
            }

            // Takes up the remaining width so that Reply is pushed to the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // On tap, the toggle happens first so that onCommentsIsReply receives the new state;
            // then this comment is reported as the reply parent.
            if (canReply) {
                Text(
                    modifier = modifier
                        .padding(end = 25.dp)
                        .clickable {
                            replying = !replying
                            onCommentsIsReply?.invoke(replying)
                            onCommentsParent?.invoke(comment)
                        },
                    text = stringResource(R.string.reply),
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    fontSize = 14.sp,
                    color = colorResource(id = R.color.v3_blue_06),
                )

            }
        }

        /** Show replies*/
        if (showReplies) {
            // Replies are indented 46dp and separated by the small spacing resource.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xxs)))

            /** Replies */
            Column(
                modifier = modifier.padding(start = 46.dp),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_xs)),
            ) {

                // Children are requested by this comment's id on every recomposition while
                // expanded, and a null view model yields none. The loop variable shadows the outer
                // comment. Each child gets the same callbacks and hasReactions and always allows
                // replies.
                for (comment in viewModel?.getChildrenComments(comment.id) ?: listOf()) {
                    CommentComposableV2(
                        canReply = true,
                        comment = comment,
                        holderId = holderId,
                        navController = navController,
                        viewModel = viewModel,
                        commentsSource = commentsSource,
                        actions = actions,
                        hasReactions = hasReactions,
                        onCommentsEdit = onCommentsEdit,
                        onCommentsIsReply = onCommentsIsReply,
                        onCommentsIsEdit = onCommentsIsEdit,
                        onCommentsParent = onCommentsParent,
                        onReactionSelected = onReactionSelected
                    )
                }
            }
        }
        /** Show replies button */

        with(comment.childCommentsCount) {
            // The section is drawn when there are children or any reaction data; otherwise nothing
            // is added here.
            if (this > 0 || comment.hasUserReaction != null || comment.reactionsSummary?.reactions?.isNotEmpty() == true) {
                // The extra 8dp gap is added only while replies are collapsed, because the
                // expanded list above already has its own spacing.
                if (!showReplies) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The toggle is offered only on top-level comments (parentId null) that have
                    // children. With childCommentsCount 3, the label is the show_replies string
                    // formatted with 3; after a tap it is hide_replies. onShowRepliesClicked fires
                    // only when expanding.
                    if (this@with > 0 && comment.parentId == null) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xxs)))


                        Text(
                            modifier = Modifier
                                .padding(start = 70.dp)
                                .clickable(onClick = {
                                    showReplies = !showReplies
                                    if (showReplies) actions.onShowRepliesClicked()
                                }),
                            text = if(!showReplies) stringResource(
                                R.string.show_replies,
                                this@with
                            ) else stringResource(R.string.hide_replies),
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            fontSize = 14.sp,
                            letterSpacing = 1.sp,
                            color = colorResource(id = R.color.v3_blue_06),
                        )
                    } else {
                        // Matches the avatar width plus a 4dp gap for comments without a toggle.
                        Spacer(modifier = Modifier.width(32.dp + 4.dp))
                    }

                }
            }
        }


        // Fixed bottom gap that separates this comment from the next one.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * canEdit is nullable, so a null value counts as not editable. canDelete alone is enough to show
 * the menu.
 */
private fun shouldShowOptions(comment: Comment) : Boolean =
    ( comment.canDelete || comment.canEdit == true )

@Preview(showBackground = true)
@Composable
fun CommentPreviewV2() {
    // The preview only applies the theme and draws no comment.
    LorsavexTheme {

    }
}

/**
 * The position is in root pixels, as recorded by the like label. onReactionSelected may be null,
 * in which case a tap only dismisses the dialog.
 */
@Composable
fun ReactionBar(
    position: Offset,
    onDismiss: () -> Unit,
    onReactionSelected: ((UserReactionType) -> Unit)? = null
) {
    // Read to turn the pixel position into dp for the offset modifier.
    val density = LocalDensity.current.density
    var offset by remember {
        mutableStateOf<Offset?>(null)
    }
    // Recomputed on each recomposition before any use, so the !! reads below always see a value. x
    // is pinned to 0, and y is pixels divided by density; for example, 900px at density 3 gives
    // 300dp.
    offset = Offset(0f, position.y / density)

    // Inside the dialog, a full-size box dismisses on any tap that is not consumed by a reaction
    // image.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = true
        ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) { detectTapGestures { onDismiss() } }
            ) {
                // The white rounded bar is shifted down to the like label's height and spans the
                // dialog width.
                Box(
                    modifier = Modifier
                        .offset(x = offset!!.x.dp, y = offset!!.y.dp)
                        .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                ) {
                    Row(
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // Each image reports its UserReactionType first and only then dismisses,
                        // so the choice is delivered before showDialog is cleared.
                        Image(
                            painter = painterResource(id = R.drawable.emoji_heart),
                            contentDescription = "heart",
                            modifier = Modifier
                                .clickable {
                                    onReactionSelected?.invoke(UserReactionType.LOVE)
                                    onDismiss()
                                }
                        )
                        Image(
                            painter = painterResource(id = R.drawable.emoji_thumbs_up),
                            contentDescription = "thumbs",
                            modifier = Modifier
                                .clickable {
                                    onReactionSelected?.invoke(UserReactionType.LIKE)
                                    onDismiss()
                                }
                        )
                        Image(
                            painter = painterResource(id = R.drawable.emoji_applause),
                            contentDescription = "applause",
                            modifier = Modifier
                                .clickable {
                                    onReactionSelected?.invoke(UserReactionType.CLAP)
                                    onDismiss()
                                }
                        )
                        Image(
                            painter = painterResource(id = R.drawable.emoji_lightbulb),
                            contentDescription = "light",
                            modifier = Modifier
                                .clickable {
                                    onReactionSelected?.invoke(UserReactionType.IDEA)
                                    onDismiss()
                                }
                        )
                        Image(
                            painter = painterResource(id = R.drawable.emoji_laugh),
                            contentDescription = "laugh",
                            modifier = Modifier
                                .clickable {
                                    onReactionSelected?.invoke(UserReactionType.LAUGH)
                                    onDismiss()
                                }
                        )
                        Image(
                            painter = painterResource(id = R.drawable.emoji_praise),
                            contentDescription = "pray",
                            modifier = Modifier.clickable {
                                onReactionSelected?.invoke(UserReactionType.PRAY)
                                onDismiss()
                            }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Matching ignores case, so "Clap" gives the applause drawable. Any name not listed, including
 * "love", falls back to the heart drawable.
 */
fun getReactionImage(reaction: String): Int {
    return when(reaction.lowercase()) {
        "clap" -> R.drawable.emoji_applause
        "idea" -> R.drawable.emoji_lightbulb
        "like" -> R.drawable.emoji_thumbs_up
        "pray" -> R.drawable.emoji_praise
        "laugh" -> R.drawable.emoji_laugh
        else -> R.drawable.emoji_heart
    }
}
