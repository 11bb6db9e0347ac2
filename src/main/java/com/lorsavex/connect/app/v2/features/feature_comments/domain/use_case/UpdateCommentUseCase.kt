/*
 * Checks an edited comment, sends its new text, mentions and attachments to the repository, and on
 * success returns the same Comment with its text replaced. A failed check or a repository error
 * comes back as a Resource.Error message.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository

import javax.inject.Inject

class UpdateCommentUseCase @Inject constructor(
    private val repository: CommentsRepository
) {
    suspend operator fun invoke(
        source: CommentSource,
        holderId: String,
        comment: Comment,
        newText: String,
        mentions: List<InputMention>,
        attachments: List<File>
    ): Resource<Comment> {
        val commentId = comment.id

        // A null or empty id, or empty new text, returns here without calling the repository; text
        // of only spaces passes, since only isEmpty is checked.
        if (commentId.isNullOrEmpty() || newText.isEmpty()) {
            return Resource.Error("Invalid comment")
        }
        val handledResource = repository.updateComment(
            source = source,
            holderId = holderId,
            commentId = commentId,
            text = newText,
            mentions = mentions,
            attachments = attachments,
        )
        return when (handledResource) {
            is Resource.Success -> {
                // The caller's Comment is changed in place, so any list holding it sees the new
                // text; mentions and attachments are not set on it.
                comment.text = newText
                Resource.Success(comment)
            }

            is Resource.Error -> Resource.Error(
                handledResource.errorMessage,
            )

        }
    }
}
