/*
 * Records a picked comment in the fragment's view model as both the reply parent and the selected
 * comment.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

internal class CommentSelectedFunction(
    private val fragment: NewsFeedFragment,
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        fragment.viewModel.setCommentSelectedParent(comment)
        fragment.viewModel.setCommentSelected(comment)
    }
}
