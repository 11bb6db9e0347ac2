/*
 * Copies the comments in the current news state into the comments view model when run as a suspend
 * block with a coroutine scope.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import kotlinx.coroutines.CoroutineScope

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedCommentsUpdate(
    private val commentsViewModel: CommentsViewModelCompose,
    private val newsState: State<NewsState>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * newsState.value is read when invoke runs, so each call pushes the comments present at that
     * moment, not those present at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        commentsViewModel.setComments(newsState.value.comments)
    }
}
