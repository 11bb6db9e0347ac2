/*
 * Shows the top-level comments of one holder and routes what the user does with them. Each parent
 * comment from the view model becomes a CommentComposableV2 row. A delete or report click stores
 * that comment in local state and opens a confirmation dialog, and confirming calls the view model
 * and clears the stored comment. Two effects collect the view model's event flows for as long as
 * the composable stays on screen and pass each event to the caller's callbacks. Edit, reply and
 * reaction callbacks go straight through, and a nullable callback that was not supplied is
 * skipped.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose

import kotlinx.coroutines.launch

/**
 * commentsSource and holderId are passed to every view model call and row, so together they select
 * the thread being shown. onCommentDeleted receives how many comments the confirmed delete
 * removes.
 */
@Composable
fun CommentsModuleV2(
    commentsSource: CommentSource,
    holderId: String,
    modifier: Modifier = Modifier,
    controller: NavHostController?,
    viewModel: CommentsViewModelCompose,
    hasReactions: Boolean? = false,
    onCommentsUpdate: () -> Unit,
    onCommentsEdit: ((Comment?) -> Unit)? = null,
    onCommentsIsReply: ((Boolean) -> Unit)? = null,
    onCommentsIsEdit: ((Boolean) -> Unit)? = null,
    onCommentsParent: ((Comment?) -> Unit)? = null,
    onCommentDeleted: (Int) -> Unit = {},
    onCommentReported: (Boolean) -> Unit = {},
    onReactionSelected: ((UserReactionType, String) -> Unit)? = null
) {
    // Each dialog flag works with the comment stored beside it, and a dialog shows only while both
    // are set. Clearing either one hides it, which is why every dialog exit resets the comment
    // too.
    var openDeleteDialog by remember { mutableStateOf(false) }
    var commentToDelete by remember { mutableStateOf<Comment?>(null) }
    var openReportDialog by remember { mutableStateOf(false) }
    var commentToReport by remember { mutableStateOf<Comment?>(null) }
    val coroutineScope = rememberCoroutineScope()

    // With key Unit this effect starts once, when the composable enters composition. The collector
    // runs in the remembered scope, which is cancelled when the composable leaves. The
    // onCommentsUpdate captured at that first launch is the one that gets invoked.
    LaunchedEffect(key1 = Unit) {
        coroutineScope.launch {
            viewModel.onCommentsUpdateEvent.collect {
                onCommentsUpdate()
            }
        }
    }

    // Same once-only pattern: each Boolean emitted after a report is passed to onCommentReported.
    LaunchedEffect(key1 = Unit) {
        coroutineScope.launch {
            viewModel.onCommentReportEvent.collect {
                onCommentReported(it)
            }
        }
    }

    // The dismiss path (setShowDialog) clears the stored comment whatever flag value it receives,
    // so dismissing never leaves a stale delete target.
    if (openDeleteDialog && commentToDelete != null) {
        AlkAlertDialog(
            title = stringResource(id = R.string.delete_comment),
            subtitle = stringResource(id = R.string.delete_comment_dialog_body),
            primaryButtonText = stringResource(id = R.string.delete),
            primaryButtonAction = {
                openDeleteDialog = false
                commentToDelete?.let {
                    // The count below is read before commentToDelete is set to null. For example,
                    // childCommentsCount 3 gives 4, and a null count gives 1.
                    viewModel.deleteComment(commentsSource, holderId, it)
                }
                // The deleted comment plus all of its replies
                val deletedCount = (commentToDelete?.childCommentsCount ?: 0).plus(1)

                commentToDelete = null
                onCommentDeleted(deletedCount)
            },
            primaryButtonColor = R.color.v3_error_04,
            secondaryButtonText = stringResource(id = R.string.cancel),
            secondaryButtonAction = {
                openDeleteDialog = false
                commentToDelete = null
            },
            setShowDialog = {
                openDeleteDialog = it
                commentToDelete = null
            }
        )
    }

    // Unlike delete, confirming a report reports no count here. Its outcome arrives later through
    // onCommentReportEvent.
    if (openReportDialog && commentToReport != null) {
        AlkAlertDialog(
            title = stringResource(id = R.string.comments_report_comment),
            subtitle = stringResource(id = R.string.report_comment_dialog_body),
            primaryButtonText = stringResource(id = R.string.report),
            primaryButtonAction = {
                openReportDialog = false
                commentToReport?.let {
                    // The report request is sent for the stored comment before that state is
                    // cleared.
                    viewModel.reportComment(commentsSource, holderId, it)
                }

                commentToReport = null
            },
            secondaryButtonText = stringResource(id = R.string.cancel),
            secondaryButtonAction = {
                openReportDialog = false
                commentToReport = null
            },
            setShowDialog = {
                openReportDialog = it
                commentToReport = null
            }
        )
    }

    // The same spacing_xs dimension sets both the top padding and the gap between rows.
    Column(
        modifier = modifier.padding(
            top = dimensionResource(
                id = R.dimen.spacing_xs
            )
        ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.spacing_xs)
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The parent list is read from the view model on each recomposition. Each row's lambdas
        // capture that row's comment.
        viewModel.getParentComments().forEach { comment ->
            CommentComposableV2(
                comment = comment,
                commentsSource = commentsSource,
                holderId = holderId,
                navController = controller,
                viewModel = viewModel,
                onReactionSelected = { reaction, commentId ->
                    onReactionSelected?.invoke(reaction, commentId)
                },
                hasReactions = hasReactions,
                onCommentsEdit = { comment -> onCommentsEdit?.invoke(comment) },
                onCommentsIsReply = { onCommentsIsReply?.invoke(it) },
                onCommentsIsEdit = { onCommentsIsEdit?.invoke(it) },
                onCommentsParent = { onCommentsParent?.invoke(it) },
                actions = object : CommentActionV2 {
                    // Storing the comment before raising the flag means the dialog's condition
                    // holds on the next recomposition.
                    override fun onDeleteClicked(comment: Comment) {
                        commentToDelete = comment
                        openDeleteDialog = true
                    }

                    // Same order as delete, so the report dialog opens with its target already
                    // set.
                    override fun onReportClicked(comment: Comment) {
                        commentToReport = comment
                        openReportDialog = true
                    }

                    // Uses the comment captured for this row rather than a parameter, so replies
                    // are requested for the parent this row shows.
                    override fun onShowRepliesClicked() {
                        viewModel.getCommentReplies(commentsSource, holderId, comment)
                    }

                }
            )
        }
    }
}
