/*
 * Applies one live poll update to the view model's news list. It copies the news held in
 * _newsState, finds the item whose poll id matches, replaces that poll's options, adjusts
 * totalVotes using the votedByMe flags from before the update, and publishes the list to _news.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import android.util.Log
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.v2.models.comms.Poll
import kotlinx.coroutines.flow.FlowCollector

internal class PollUpdatesCollector(
    private val viewModel: NewsViewModel
) : FlowCollector<Poll> {

    override suspend fun emit(value: Poll) {
        Log.d("getPollLiveUpdates", "getPollLiveUpdates: $value")
        // Updates for non-anonymous polls are dropped without any change to state.
        if (!value.isAnonymous) return

        val newNews: MutableList<News> = mutableListOf()
        newNews.addAll(viewModel._newsState.value.news)

        viewModel._news.value = ArrayList()

        value.id = value.pollId

        // indexOfFirst returns -1 when no news item holds this poll; then only the empty reset and
        // the final publish take effect.
        val index = newNews.indexOfFirst { it.poll?.id == value.pollId }

        // The list copy is shallow, so this and the poll edits below change the same News objects
        // that _newsState still holds.
        if (index != -1) newNews[index].id = value.pollId

        val oldOptions = if (index != -1) newNews[index].poll?.options.orEmpty() else emptyList()

        if (index != -1) {
            newNews[index].poll = newNews[index].poll?.copy(
                options = value.options
            )
        }

        // votedByMe is judged on the options held before this update. Example: 10 votes, one
        // option newly selected and another unselected gives 10 again.
        if (index != -1 && (value.selectedOptionsIds.isNotEmpty() || value.unselectedOptionsIds.isNotEmpty())) {
            val options = newNews[index].poll!!.options
            // Adjust the vote total for options whose vote state changed
            oldOptions.forEach { option ->
                if (option.votedByMe.not() && value.selectedOptionsIds.contains(option.id)) {
                    newNews[index].poll = newNews[index].poll?.copy(
                        totalVotes = newNews[index].poll!!.totalVotes + 1
                    )
                } else if (option.votedByMe && value.unselectedOptionsIds.contains(option.id)) {
                    newNews[index].poll = newNews[index].poll?.copy(
                        totalVotes = newNews[index].poll!!.totalVotes - 1
                    )
                }
            }
            newNews[index].poll = newNews[index].poll?.copy(options = options)
        }

        viewModel._news.value = newNews
    }
}
