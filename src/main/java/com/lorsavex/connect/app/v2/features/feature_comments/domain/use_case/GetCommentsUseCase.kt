/*
 * Loads the comments of one item by handing source and holderId to the repository and returning
 * its Resource list unchanged, with no filtering or sorting here.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import javax.inject.Inject

class GetCommentsUseCase @Inject constructor(private val repository: CommentsRepository) {

    suspend operator fun invoke(source: CommentSource, holderId: String): Resource<List<Comment>> {
        return repository.getComments(source, holderId)
    }
}
