/*
 * Forwards a reaction picked on a comment to the comments view model, tagged with the maintenance
 * issues source. It passes the reaction and comment id through unchanged, reordered to the view
 * model's (source, id, reaction) argument order.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose

internal class CommentSectionReaction(
    private val commentsViewModel: CommentsViewModelCompose
) : (UserReactionType, String) -> Unit {

    override fun invoke(reaction: UserReactionType, commentId: String) {
        commentsViewModel.addReaction(
            CommentSource.MAINTENANCE_ISSUES,
            commentId,
            reaction
        )
    }
}
