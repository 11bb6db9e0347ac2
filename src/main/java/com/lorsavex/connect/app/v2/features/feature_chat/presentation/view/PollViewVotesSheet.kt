/*
 * Shows a poll's title, then each option with its total, then the voters of that option. The
 * voters are read from one shared paged list of votes and filtered per option.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import kotlinx.coroutines.flow.Flow

/**
 * The votes of a poll: each option with its vote count, followed by the people who chose it. The
 * votes come page by page from pollVotesFlow (loaded for this poll by updatePollViewVotesState).
 */
@Composable
fun PollViewVotesSheet(poll: Poll?, pollVotesFlow: Flow<PagingData<PollVotes>>) {
    // Reading an item by index from these lazy paging items also tells Paging which positions are
    // in view, so scrolling near the end loads further pages.
    val votes = pollVotesFlow.collectAsLazyPagingItems()
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(text = poll?.title ?: "", fontWeight = FontWeight.Bold)
        LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp)) {
            // For every option, one slot is emitted per loaded vote, and only matching votes draw
            // text. For example, 3 options and 10 loaded votes give 3 headers and 30 vote slots. A
            // null poll gives an empty list.
            poll?.options?.forEach { option ->
                item {
                    Text(
                        text = "${option.text ?: ""} (${option.totalVotes})",
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(top = 12.dp, bottom = 4.dp)
                    )
                }
                items(votes.itemCount) { index ->
                    val vote = votes[index]
                    // A vote not loaded yet (null) or cast for another option draws nothing in its
                    // slot. Voter names fall back from profile name to user name to empty.
                    if (vote != null && vote.optionId == option.id) {
                        Text(
                            text = vote.voter?.profile?.fullName ?: vote.voter?.fullName ?: "",
                            modifier = Modifier.padding(vertical = 4.dp)
                        )
                    }
                }
            }
        }
    }
}
