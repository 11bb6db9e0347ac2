/*
 * Submits the text typed in a maintenance issue's comment box. On each call it reads the fragment
 * view model's state at that moment and, depending on it, posts a reply under the parent comment,
 * saves an edit of the comment held in commentInput, or posts a new top-level comment, all tagged
 * with the maintenance issues source. Afterwards it clears the reply and edit state and sends a
 * reset event on the application bus.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose

internal class CommentInputSubmit(
    private val commentsViewModel: CommentsViewModelCompose,
    private val fragment: MaintenanceIssueDetailV2Fragment
) : (commentWithMentions) -> Unit {

    override fun invoke(comment: commentWithMentions) {
        // The issue as it is now: CommentInputV2 keeps the first instance it was given, and the
        // issue was still loading then.
        val state = fragment.viewModel.maintenanceIssuesState.value
        // The order of the branches matters: when isReplying and isEditingComment are both true,
        // the reply branch wins and no edit is saved.
        when {
            state.isReplying -> {
                // The current issue and the typed text must be non-null here, or the !! throws
                // before any reset runs. Missing mentions or files are sent as empty lists.
                commentsViewModel.createComment(
                    commentSource = CommentSource.MAINTENANCE_ISSUES,
                    holderId = state.currentIssue?.id!!,
                    comment = comment.comment!!,
                    parent = state.parentComment,
                    mentions = comment.mentions ?: mutableListOf(),
                    attachments = comment.files ?: emptyList()
                )
            }

            state.isEditingComment -> {
                // The comment object under edit comes from the state, and only its new text,
                // mentions and attachments come from the input.
                commentsViewModel.updateComment(
                    commentSource = CommentSource.MAINTENANCE_ISSUES,
                    holderId = state.currentIssue?.id!!,
                    comment = state.commentInput!!,
                    newText = comment.comment!!,
                    mentions = comment.mentions ?: mutableListOf(),
                    attachments = comment.files ?: emptyList()
                )
            }

            else -> {
                commentsViewModel.createComment(
                    commentSource = CommentSource.MAINTENANCE_ISSUES,
                    holderId = state.currentIssue?.id!!,
                    comment = comment.comment!!,
                    mentions = comment.mentions ?: mutableListOf(),
                    attachments = comment.files ?: emptyList()
                )
            }
        }
        // Clearing these flags after sending makes the next submission a plain new comment unless
        // reply or edit mode is entered again.
        fragment.viewModel.setCommentParent(null)
        fragment.viewModel.setIsReplying(false)
        fragment.viewModel.setIsEditingComment(false)
        // Dropping commentInput ends the edit target, and the bus event that follows tells
        // listeners to empty the input field.
        fragment.viewModel.setCommentInput(null)

        (LorsavexApplication.getContext() as LorsavexApplication)
            .bus()
            .send(CommentsResetInput(""))
    }
}
