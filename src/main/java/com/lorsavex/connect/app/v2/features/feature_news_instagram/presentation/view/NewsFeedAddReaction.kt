/*
 * Forwards a reaction picked on a news item to the comments view model.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedAddReaction(private val commentsViewModel: CommentsViewModelCompose) : (UserReactionType, String) -> Unit {
    override fun invoke(reaction: UserReactionType, id: String) {
        // The view model takes the source first, then the id, then the reaction.
        // CommentSource.NEWS is fixed, so every call here targets news.
        commentsViewModel.addReaction(CommentSource.NEWS, id, reaction)
    }
}
