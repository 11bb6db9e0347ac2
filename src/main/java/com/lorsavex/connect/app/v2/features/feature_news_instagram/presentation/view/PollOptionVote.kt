/*
 * Handles a poll option tap: it sends the vote for the news item at index through the view model,
 * then replaces the local poll state.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption

/** Vota una opción de la encuesta y actualiza el estado local de la encuesta. */
internal class PollOptionVote(
    private val fragment: NewsFeedFragment,
    private val index: Int,
    private val poolState: kotlinx.coroutines.flow.MutableStateFlow<Poll>,
    private val poolStateValue: State<Poll>,
    private val newsState: State<NewsState>
) : (PollOption) -> Unit {
    override fun invoke(option: PollOption) {
        fragment.viewModel.votePoll(newsState.value.news[index].id ?: "", option)
        // Appending a space makes the copied Poll unequal to the current value, because a
        // StateFlow ignores values equal to its current one.
        poolState.value = poolStateValue.value.copy(title = newsState.value.news[index].poll.title + " ")
    }
}
