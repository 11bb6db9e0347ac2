/*
 * Forwards a delete request for one comment, identified by source, holderId and commentId, to the
 * repository unchanged and returns its Resource result without any local check.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import javax.inject.Inject

class DeleteCommentUseCase @Inject constructor(private val repository: CommentsRepository) {

    suspend operator fun invoke(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit> {
        return repository.deleteComment(source, holderId, commentId)
    }
}
