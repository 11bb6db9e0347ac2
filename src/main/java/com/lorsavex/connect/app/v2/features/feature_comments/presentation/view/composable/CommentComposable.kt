/*
 * Renders one comment and, when asked, its replies, by calling itself for each child comment. A
 * few remembered flags pick the blocks that appear: editing swaps the avatar, name and text row
 * for an input, the menu flag opens the options list, expanded shows the children, and replying
 * adds a reply input at the bottom. Edits and new replies go to the view model, with the same
 * source and holder id for every level. Delete and show-replies taps go out through the
 * CommentAction callbacks. Children get canReply = false, so a reply link appears only at the
 * level where the caller allows it.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.Gray_03
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.github.thunder413.datetimeutils.DateTimeUtils
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun CommentComposable(
    comment: Comment,
    commentsSource: CommentSource,
    modifier: Modifier = Modifier,
    holderId: String,
    navController: NavHostController?,
    viewModel: CommentsViewModelCompose?,
    canReply: Boolean = true,
    actions: CommentAction,
) {
    // Each flag is remembered at this call's place in the composition. For nested comments that
    // place is keyed by the child's id, so the state stays with that comment.
    var replying by remember { mutableStateOf(false) }
    // Once true, it is never reset here. The replies stay open for as long as this composition
    // lives.
    var expanded by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf(false) }
    // The avatar size also sets the indent of the rows below. That indent is spacing_xs + 36dp,
    // the same as the avatar plus the row spacing, so those rows line up with the comment text.
    val avatarSize = 36.dp
    var isOptionMenuOpen by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // The edit input replaces only the avatar, name and text row. The reply/date row, the
        // replies toggle and the children still show below it.
        if (editing) {
            // Editing is closed before the update is sent. With a null viewModel the input just
            // closes and nothing is sent.
            CommentInput(
                text = comment.text,
                user = comment.user,
                onSendClicked = { textEdited ->
                    editing = false
                    viewModel?.updateComment(
                        commentsSource, holderId, comment,
                        textEdited.comment!!, textEdited.mentions!!
                    )
                }
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xs)),
                verticalAlignment = Alignment.Top
            ) {
                // The placeholder and the error painter use the same drawable, so a missing or
                // failed avatar looks the same as one still loading.
                GlideImage(
                    imageModel = comment.user?.profile?.avatar?.thumb ?: "",
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.spacing_xxs))
                        .size(avatarSize)
                        .clip(CircleShape)
                        .background(colorResource(id = R.color.gray_06)),
                    placeHolder = painterResource(id = R.drawable.ic_user_placeholder),
                    error = painterResource(id = R.drawable.ic_user_placeholder)
                )
                Column(
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xxs)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the name take the free width and cut off with an
                        // ellipsis on one line. This keeps the options icon pinned at the row's
                        // end.
                        Text(
                            text = comment.user?.profile?.fullNameInitialized ?: "",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colors.onBackground,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.subtitle1
                        )
                        // The menu icon appears only when at least one of the two actions is
                        // allowed, so an opened menu has at least one item.
                        if (comment.shouldShowOptions()) {
                            // The Box is the anchor, so the DropdownMenu opens at the icon's
                            // position.
                            Box(
                                contentAlignment = Alignment.TopStart
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_baseline_more_vert_24),
                                    contentDescription = stringResource(id = R.string.content_description_note_options),
                                    modifier = Modifier.clip(CircleShape).clickable {
                                        // A second tap on the icon closes the menu. A tap outside
                                        // closes it through onDismissRequest.
                                        isOptionMenuOpen = !isOptionMenuOpen
                                    },
                                    tint = Gray_03
                                )
                                DropdownMenu(
                                    expanded = isOptionMenuOpen,
                                    onDismissRequest = { isOptionMenuOpen = false }
                                ) {
                                    // canEdit is nullable, and only an explicit true shows the
                                    // edit item; null counts as not allowed.
                                    if (comment.canEdit == true) {
                                        // Turning editing on removes this whole row, menu
                                        // included. The menu flag is also cleared, so it won't
                                        // reopen when editing ends.
                                        DropdownMenuItem(onClick = {
                                            editing = !editing
                                            isOptionMenuOpen = false
                                        }) {
                                        }
                                    }
                                    if (comment.canDelete) {
                                        // No local state changes on delete. Taking the comment out
                                        // of the list is left to whoever handles onDeleteClicked.
                                        DropdownMenuItem(onClick = {
                                            actions.onDeleteClicked(comment)
                                            isOptionMenuOpen = false
                                        }) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Text(
                        text = comment.text,
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_xxs)))
        // The start padding equals the avatar width plus the row gap. This puts the reply link and
        // date under the comment text, not under the avatar.
        Row(
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_xs) + avatarSize),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xxs)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Top-level callers get the default true. Nested children are always passed false, so
            // they never show this link.
            if (canReply) {
                Text(
                    text = stringResource(id = R.string.reply),
                    modifier = Modifier.clickable { replying = !replying },
                    style = MaterialTheme.typography.body2
                )
            }
            // The "today" check and the shown time both use the creation time
            val date = comment.createdAt
            // For a comment created today, only "HH:mm" is shown. Any other day gets "dd/MM/yyyy
            // HH:mm". With a null createdAt, dateText is null and the Text below shows an empty
            // string.
            val dateText = if (date != null && DateTimeUtils.isToday(date)) {
                comment.createdAt?.toDateString("HH:mm")
            } else {
                comment.createdAt?.toDateString("dd/MM/yyyy HH:mm")
            }
            Text(
                text = dateText ?: "",
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.caption
            )
        }
        val childCommentsCount = comment.childCommentsCount
        // Shown only while the replies are collapsed and there is at least one child. For a count
        // of 3, that number is passed both as the plural quantity and as the format argument.
        if (childCommentsCount > 0 && !expanded) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_xxs)))
            Row(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.spacing_xs) + avatarSize)
                    .clickable {
                        // Expanded is set before the callback, so the children column shows on the
                        // next recomposition. The children are read from the view model, not from
                        // the callback.
                        expanded = true
                        actions.onShowRepliesClicked()
                    }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_subdirectory_arrow_right_24),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    text = pluralStringResource(
                        id = R.plurals.show_n_replies,
                        count = childCommentsCount,
                        childCommentsCount
                    ),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.caption
                )
            }
        }
        // Nested comments are padded once more per level by the same avatar-plus-gap amount, so
        // deeper replies step further right.
        if (expanded) {
            Column(
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.spacing_xs),
                    start = avatarSize + dimensionResource(id = R.dimen.spacing_xs)
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xs))
            ) {
                // The children are fetched on every recomposition of this block. If the view model
                // is null or returns null, the column stays empty.
                viewModel?.getChildrenComments(comment.id)?.let { childrenComments ->
                    for (childComment in childrenComments) {
                        // Keying by id keeps each child's editing, replying and expanded state
                        // with that comment when children are added, removed or reordered.
                        key(childComment.id) {
                            // The recursive call reuses the same source, holder id, view model and
                            // actions. Only canReply changes, so a child can still expand its own
                            // replies if it has any.
                            CommentComposable(
                                comment = childComment,
                                commentsSource = commentsSource,
                                holderId = holderId,
                                navController = navController,
                                viewModel = viewModel,
                                canReply = false,
                                actions = actions
                            )
                        }
                    }
                }
            }
        }
        // The reply input sits below the children. It is toggled by the Reply link above and
        // closed by the button's onClick.
        if (replying) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_xs)))
            Row(
                verticalAlignment = Alignment.Top
            ) {
                IconButton(
                    onClick = { replying = false },
                    modifier = Modifier
                        .size(38.dp)
                        .padding(top = 6.dp)
                ) {
                }
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_xxs)))
                // This comment is passed to createComment as the parent, between the reply text
                // and the mentions. The input is closed before the call is made.
                CommentInput(
                    hint = stringResource(id = R.string.write_your_reply_here),
                    onSendClicked = { reply ->
                        replying = false
                        viewModel?.createComment(
                            commentsSource, holderId,
                            reply.comment!!, comment, reply.mentions!!
                        )
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CommentPreview() {
    LorsavexTheme {
    }
}

/**
 * True if either action is allowed. canEdit counts only when it is exactly true, matching the
 * check on the edit menu item.
 */
private fun Comment.shouldShowOptions(): Boolean = canDelete || canEdit == true
