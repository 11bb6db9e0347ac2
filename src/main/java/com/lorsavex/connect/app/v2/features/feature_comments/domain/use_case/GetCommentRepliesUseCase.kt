/*
 * Fetches the replies to one comment by passing its id, along with the source and holder, to the
 * repository.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import javax.inject.Inject

class GetCommentRepliesUseCase @Inject constructor(private val repository: CommentsRepository) {

    suspend operator fun invoke(
        source: CommentSource,
        holderId: String,
        comment: Comment
    ): Resource<List<Comment>> {
        // Only comment.id is read here, so the rest of the passed Comment has no effect on the
        // request.
        return repository.getCommentReplies(source, holderId, comment.id)
    }
}
