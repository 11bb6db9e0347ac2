/*
 * Turns a callback that takes a reaction and a comment id into a view model call, and always tags
 * the reaction with the checklist comment source.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose

internal class CommentReactionHandler(
    private val commentsViewModel: CommentsViewModelCompose
) : (UserReactionType, String) -> Unit {
    override fun invoke(reaction: UserReactionType, commentId: String) {
        // The arguments are reordered here because the view model takes the comment id before the
        // reaction.
        commentsViewModel.addReaction(CommentSource.CHECKLIST, commentId, reaction)
    }
}
