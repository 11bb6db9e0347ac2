/*
 * Declares the suspending operations that the comment use cases delegate to. Each takes a
 * CommentSource to pick the kind of item, and most also take a holderId naming that item. Reads
 * yield lists of Comment, addComment yields the resulting Comment, and edits, deletes and reports
 * yield Resource<Unit>, so callers branch on success or error rather than on a value.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

interface CommentsRepository {
    suspend fun getComments(source: CommentSource, holderId: String): Resource<List<Comment>>

    suspend fun getCommentReplies(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<List<Comment>>

    suspend fun addComment(
        source: CommentSource,
        holderId: String,
        comment: Comment
    ): Resource<Comment>

    suspend fun updateComment(
        source: CommentSource,
        holderId: String,
        commentId: String,
        text: String,
        mentions: List<InputMention>,
        attachments: List<File>
    ): Resource<Unit>

    suspend fun deleteComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit>

    suspend fun reportComment(
        source: CommentSource,
        holderId: String,
        commentId: String
    ): Resource<Unit>

    /**
     * Unlike the other calls, this one has no holderId: the target is named by id together with a
     * ReactableEnum kind, and the reaction itself may be null.
     */
    suspend fun addReaction(
        source: CommentSource,
        id: String,
        type: ReactableEnum,
        reaction: UserReactionType?
    ): Resource<Unit>
}
