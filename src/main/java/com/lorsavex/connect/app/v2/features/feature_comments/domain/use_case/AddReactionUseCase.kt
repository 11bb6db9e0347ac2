/*
 * Passes a reaction change straight to the repository with no checks. The target is given by id
 * and ReactableEnum, and the reaction may be null.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentsRepository
import javax.inject.Inject

class AddReactionUseCase @Inject constructor(private val repository: CommentsRepository) {

    suspend operator fun invoke(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?
    ): Resource<Unit> {
        // The repository's Resource is returned unchanged.
        return repository.addReaction(source, id, type, reaction)
    }
}
