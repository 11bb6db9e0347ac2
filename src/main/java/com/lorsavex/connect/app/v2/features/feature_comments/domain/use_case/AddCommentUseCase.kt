/*
 * Builds a new Comment on the device from the typed message, mentions and attachments, then hands
 * it to the repository only if its text is non-empty.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Mention
import com.lorsavex.connect.app.core.model.MentionTarget
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import java.util.Date
import javax.inject.Inject

class AddCommentUseCase @Inject constructor(private val repository: CommentsRepository) {

    /**
     * Only the text is checked, so a comment with attachments but an empty message is still
     * rejected.
     */
    private fun isAValidComment(comment: Comment): Boolean = comment.text.isNotEmpty()

    suspend operator fun invoke(
        source: CommentSource,
        holderId: String,
        parentId: String?,
        message: String,
        mentions: List<InputMention>,
        attachments: List<File>
    ): Resource<Comment> {
        // Each InputMention becomes a Mention; a missing id or target id becomes an empty string,
        // and the target carries a blank Profile.
        val mentionList = mentions.map {
            Mention(
                id = it.id() ?: "",
                targetedAt = MentionTarget(
                    id = it.targetedAt() ?: "",
                    Profile()
                )
            )
        }

        val comment = Comment()
        comment.text = message
        comment.parentId = parentId
        // These fields describe the comment before the server sees it: the current time, the
        // session's user, and edit and delete rights, since that user is the author.
        comment.createdAt = Date()
        comment.user = UserSession.currentUser
        comment.canDelete = true
        comment.canEdit = true
        comment.mentions = mentionList
        // The attachments are copied into a mutable list, so later changes to the comment's list
        // do not touch the caller's list.
        comment.attachments = attachments.toMutableList()
        // For example, message "" yields Resource.Error("Invalid comment") and the repository is
        // never called.
        return if (isAValidComment(comment)) {
            repository.addComment(source, holderId, comment)
        } else {
            Resource.Error("Invalid comment")
        }
    }
}
