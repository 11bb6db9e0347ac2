/*
 * Submits a composed comment for a shift note and then clears the reply and edit state. The view
 * model's isReplying and isEditing flags choose one of three calls on the comments view model: a
 * reply under commentSelectedParent, an update of commentSelected, or a new top-level comment. If
 * both flags are set, replying wins. Afterwards all four selection fields are cleared, and two bus
 * events ask the input to reset its text and drop focus.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RemoveFocusEvent
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ShiftNoteCommentSubmit(
    private val viewModel: ShiftNotesViewModel,
    private val commentsViewModel: CommentsViewModelCompose,
    private val shiftNote: ShiftNote
) : Lambda<Unit>(1),
    Function1<commentWithMentions, Unit> {
    /**
     * A null text, mention list or file list is replaced with an empty string or an empty list
     * before any of the three calls.
     */
    override fun invoke(commentWithMentions: commentWithMentions) {
        if (viewModel.isReplying) {
            commentsViewModel.createComment(
                commentSource = CommentSource.SHIFT_NOTES,
                holderId = shiftNote.id,
                comment = commentWithMentions.comment ?: "",
                parent = viewModel.commentSelectedParent,
                mentions = commentWithMentions.mentions ?: arrayListOf(),
                attachments = commentWithMentions.files ?: emptyList()
            )
        } else if (viewModel.isEditing) {
            // In edit mode with no selected comment, a newly built Comment() is passed in place of
            // the selection.
            commentsViewModel.updateComment(
                commentSource = CommentSource.SHIFT_NOTES,
                holderId = shiftNote.id,
                comment = viewModel.commentSelected ?: Comment(),
                newText = commentWithMentions.comment ?: "",
                mentions = commentWithMentions.mentions ?: arrayListOf(),
                attachments = commentWithMentions.files ?: emptyList()
            )

        } else {
            commentsViewModel.createComment(
                commentSource = CommentSource.SHIFT_NOTES,
                holderId = shiftNote.id,
                comment = commentWithMentions.comment ?: "",
                mentions = commentWithMentions.mentions ?: arrayListOf(),
                attachments = commentWithMentions.files ?: emptyList()
            )
        }

        // Clearing runs after whichever call was made. The next submit is therefore a new
        // top-level comment unless a reply or edit is started again first.
        viewModel.commentSelectedParent = null
        viewModel.isReplying = false
        viewModel.isEditing = false
        viewModel.commentSelected = null

        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(CommentsResetInput(""))
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(RemoveFocusEvent())
    }
}
