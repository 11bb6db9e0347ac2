package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RequestFocusEvent
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedEditComment(private val fragment: NewsFeedFragment) : (Comment) -> Unit {
    /**
     * Sets edit mode and the selected comment first, then refills the input with the comment's
     * text and attachments and requests focus. Each cast throws if the application context is not
     * an LorsavexApplication.
     */
    override fun invoke(comment: Comment) {
        fragment.viewModel.setIsEditing(true)
        fragment.viewModel.setCommentSelected(comment)
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(
            CommentsResetInput(
                comment.text,
                comment.attachments,
            ),
        )
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(RequestFocusEvent())
    }
}
