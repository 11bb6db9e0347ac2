/*
 * Turns a submitted comment payload into a create or update call on the comments view model,
 * chosen by the news state's reply and edit flags. It then raises the counter, reloads comments
 * when none are loaded, clears the reply and edit selection, and sends input-reset and
 * focus-removal events on the application bus.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.core.model.comms.CommentsResetInput
import com.lorsavex.connect.app.core.model.comms.RemoveFocusEvent
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

internal class CommentSubmitFunction(
    private val commentsViewModel: CommentsViewModelCompose,
    private val fragment: NewsFeedFragment,
    private val newsState: State<NewsState>,
) : (commentWithMentions) -> Unit {
    override fun invoke(payload: commentWithMentions) {
        val source = CommentSource.NEWS
        // Missing fields fall back to empty values, so the view-model calls always receive
        // non-null arguments.
        val associatedId = newsState.value.selectedNews ?: ""
        val text = payload.comment ?: ""
        val mentions = payload.mentions ?: arrayListOf()
        val files = payload.files ?: emptyList()

        // Replying is checked before editing, so when both flags are set the submission creates a
        // reply to the parent instead of editing.
        if (newsState.value.isReplying) {
            val parent = newsState.value.commentSelectedParent
            commentsViewModel.createComment(source, associatedId, text, parent, mentions, files)
        } else if (newsState.value.isEditing) {
            val selected = newsState.value.commentSelected ?: Comment()
            commentsViewModel.updateComment(source, associatedId, selected, text, mentions, files)
        } else {
            commentsViewModel.createComment(source, associatedId, text, null, mentions, files)
        }

        // Editing without replying skips the increment, because an edit changes an existing
        // comment. Replies and new top-level comments raise the count.
        if (!newsState.value.isEditing || newsState.value.isReplying) fragment.viewModel.increaseCommentCounter()

        if (newsState.value.comments.isEmpty()) {
            fragment.viewModel.getNewsComments()
        }

        // The flags are cleared only after the reads above, because those branches depend on
        // isReplying and isEditing.
        fragment.viewModel.setCommentSelectedParent(null)
        fragment.viewModel.setIsReplying(false)
        fragment.viewModel.setIsEditing(false)
        fragment.viewModel.setCommentSelected(null)
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(CommentsResetInput(""))
        (LorsavexApplication.getContext() as LorsavexApplication).bus().send(RemoveFocusEvent())
    }
}
