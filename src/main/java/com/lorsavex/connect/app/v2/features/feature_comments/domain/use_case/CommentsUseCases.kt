/*
 * Groups the comment use cases so that one object can be injected where the feature needs them;
 * each field is invoked like a function.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case

data class CommentsUseCases(
    val  getComments: GetCommentsUseCase,
    val addComment: AddCommentUseCase,
    val deleteComment: DeleteCommentUseCase,
    val updateComment: UpdateCommentUseCase,
    val getCommentReplies: GetCommentRepliesUseCase,
    val reportComment: ReportCommentUseCase,
    val addReactions: AddReactionUseCase
)
