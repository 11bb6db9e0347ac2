/*
 * Renders a comment thread for one holder: each parent comment with dividers between them, a
 * delete-confirmation dialog, and an input for posting new comments. All data operations go
 * through the passed view model, always with the same commentsSource and holderId, while this
 * composable only keeps local UI state for the pending deletion. Update events from the view model
 * are forwarded to the caller through onCommentsUpdate.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose

import kotlinx.coroutines.launch

@Composable
fun CommentsModule(
    commentsSource: CommentSource,
    holderId: String,
    modifier: Modifier = Modifier,
    controller: NavHostController?,
    viewModel: CommentsViewModelCompose,
    onCommentsUpdate: () -> Unit,
) {
    // Together with commentToDelete this drives the dialog, which opens only when the flag is true
    // and a target comment is set.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var commentToDelete: Comment? by remember { mutableStateOf(null) }
    val coroutineScope = rememberCoroutineScope()

    // The Unit key makes this start once when the composable enters composition rather than on
    // every recomposition, so only one collector forwards update events at a time.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            viewModel.onCommentsUpdateEvent.collect {
                onCommentsUpdate()
            }
        }
    }

    // Both checks are needed because every dismiss path clears the target, so a stale flag alone
    // cannot reopen the dialog.
    if (showDeleteDialog && commentToDelete != null) {
        AlkAlertDialog(
            title = stringResource(R.string.delete_comment),
            subtitle = stringResource(R.string.delete_comment_dialog_body),
            primaryButtonText = stringResource(R.string.delete),
            primaryButtonAction = {
                showDeleteDialog = false
                commentToDelete?.let {
                    // The let reads the target before the next line clears it; reversing these
                    // steps would delete nothing.
                    viewModel.deleteComment(commentsSource, holderId, it)
                }
                commentToDelete = null
            },
            secondaryButtonText = stringResource(R.string.cancel),
            secondaryButtonAction = {
                showDeleteDialog = false
                commentToDelete = null
            },
            setShowDialog = {
                showDeleteDialog = it
                commentToDelete = null
            },
            primaryButtonColor = R.color.v3_error_04,
        )
    }

    Column(
        modifier = modifier
            .padding(top = dimensionResource(R.dimen.spacing_xs)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_xs)),
        horizontalAlignment = Alignment.Start,
    ) {
        // This is read on each recomposition, so the list shown follows whatever the view model
        // returns at that moment.
        val parentComments = viewModel.getParentComments()
        parentComments.forEachIndexed { index, comment ->
            CommentComposable(
                comment = comment,
                commentsSource = commentsSource,
                holderId = holderId,
                navController = controller,
                viewModel = viewModel,
                actions = object : CommentAction {
                    // Deleting is deferred: this only records the target and opens the dialog, and
                    // the view model is called only after the user confirms.
                    override fun onDeleteClicked(comment: Comment) {
                        commentToDelete = comment
                        showDeleteDialog = true
                    }

                    override fun onShowRepliesClicked() {
                        // This uses the comment from the enclosing loop, so each item's callback
                        // requests replies for its own parent comment.
                        viewModel.getCommentReplies(commentsSource, holderId, comment)
                    }
                },
            )
            // Dividers go only between items: with three comments, dividers follow indexes 0 and
            // 1, and an empty or single-item list gets none.
            if (index < parentComments.size - 1) {
                TabRowDefaults.Divider(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_l),
                    ),
                    color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f),
                )
            }
        }

        // Missing mentions or files become empty lists, so createComment always receives non-null
        // collections.
        CommentInput(
            onSendClicked = { commentWithMentions: commentWithMentions ->
                viewModel.createComment(
                    commentsSource,
                    holderId,
                    commentWithMentions.comment!!,
                    mentions = commentWithMentions.mentions ?: ArrayList(),
                    attachments = commentWithMentions.files ?: ArrayList(),
                )
            },
        )
    }
}
