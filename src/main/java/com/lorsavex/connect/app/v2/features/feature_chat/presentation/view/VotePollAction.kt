/*
 * Callback invoked with the chosen poll option: it sends the vote to the list's view model, then
 * publishes a copy of the observed poll state with an altered title into the given flow.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption
import kotlinx.coroutines.flow.MutableStateFlow

class VotePollAction : Function1<PollOption, Unit> {
    override fun invoke(it: PollOption) {
        val model = list.viewModel
        val node = message.node
        val id = node?.id
        // A node without an id votes under an empty id. The new title is built from the message's
        // own poll, not from the state's, so "Lunch?" becomes "Lunch? " on every vote.
        model.votePoll(id ?: "", it)
        // Append a space to the title so a new poll value is published
        poolState.value = poolStateValue.value.copy(title = message.node.poll.title + " ")
    }

    internal final val list: ChatMessageList
    internal final val message: ChatMessage
    internal final val poolState: MutableStateFlow<Poll>

    internal final val poolStateValue: State<Poll>

    constructor(
        list: ChatMessageList,
        message: ChatMessage,
        poolState: MutableStateFlow<Poll>,
        poolStateValue: State<Poll>
    ) {
        this.list = list
        this.message = message
        this.poolState = poolState
        this.poolStateValue = poolStateValue
    }
}
