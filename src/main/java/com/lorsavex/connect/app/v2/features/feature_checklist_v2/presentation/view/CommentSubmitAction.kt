/*
 * Submits a comment typed on the checklist task detail screen as a reply, an edit or a new
 * top-level comment, chosen from the flags in the current ChecklistsState. It then clears the
 * reply and edit state in the fragment's view model and sends application bus events that reset
 * the comment input and remove focus. It is a function object so it can be passed wherever a
 * (commentWithMentions) -> Unit callback is expected. Replying wins over editing, because
 * isEditing is read only when isReplying is false.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RemoveFocusEvent
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose

class CommentSubmitAction(
    private val commentsViewModel: CommentsViewModelCompose,
    private val fragment: ChecklistsTaskDetailFragment,
    private val checklistsStateDelegate: State<ChecklistsState>
) : (commentWithMentions) -> Unit {

    override fun invoke(comment: commentWithMentions) {
        val state = checklistsStateDelegate.value
        // The `!!` throws a NullPointerException if the state or its isReplying flag is null, so
        // the state must be filled in before any submission.
        val isReplying = state?.isReplying!!

        if (isReplying) {
            // The reply passes the state's parentComment. The selected task id and the comment
            // text must be non-null or `!!` throws. Missing mentions or files become empty lists.
            commentsViewModel.createComment(
                commentSource = CommentSource.CHECKLIST,
                holderId = checklistsStateDelegate.value?.selectedTask?.id!!,
                comment = comment.comment!!,
                parent = checklistsStateDelegate.value?.parentComment,
                mentions = comment.mentions ?: mutableListOf(),
                attachments = comment.files ?: listOf()
            )
        } else {
            // This is reached only when not replying. With both flags false, the plain create
            // branch below runs.
            val isEditing = checklistsStateDelegate.value?.isEditing!!

            if (isEditing) {
                // commentInput holds the comment being changed and must be non-null here.
                commentsViewModel.updateComment(
                    commentSource = CommentSource.CHECKLIST,
                    holderId = checklistsStateDelegate.value?.selectedTask?.id!!,
                    comment = checklistsStateDelegate.value?.commentInput!!,
                    newText = comment.comment!!,
                    mentions = comment.mentions ?: mutableListOf(),
                    attachments = comment.files ?: listOf()
                )
            } else {
                // Same call as the reply branch, but without a parent argument.
                commentsViewModel.createComment(
                    commentSource = CommentSource.CHECKLIST,
                    holderId = checklistsStateDelegate.value?.selectedTask?.id!!,
                    comment = comment.comment!!,
                    mentions = comment.mentions ?: mutableListOf(),
                    attachments = comment.files ?: listOf()
                )
            }
        }

        // Reset states after submission
        fragment.viewModel.setCommentParent(null)
        // After any branch both flags end up false and the parent and input are cleared, so the
        // next submission starts on the create path unless a flag is set again.
        fragment.viewModel.setIsReplying(false)
        fragment.viewModel.setIsEditing(false)
        fragment.viewModel.setCommentInput(null)

        (LorsavexApplication.getContext() as LorsavexApplication)
            .bus().send(CommentsResetInput(""))

        (LorsavexApplication.getContext() as LorsavexApplication)
            .bus().send(RemoveFocusEvent())

    }
}
