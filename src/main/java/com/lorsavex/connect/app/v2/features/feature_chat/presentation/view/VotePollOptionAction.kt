/*
 * Sends a vote for one poll option through the view model, then replaces the local poll state so
 * the UI gets a new value.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.comms.ChatMessage
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption
import kotlinx.coroutines.flow.MutableStateFlow

internal class VotePollOptionAction(
    private val chatMessageList: ChatMessageList,
    private val message: ChatMessage,
    private val pollState: MutableStateFlow<Poll>,
    private val pollStateValue: State<Poll>
) : Function1<PollOption, Unit> {
    override fun invoke(option: PollOption) {
        // A message without a node sends an empty id.
        chatMessageList.viewModel.votePoll(message.node?.id ?: "", option)
        // The new title is the message's poll title plus one trailing space, so the assigned value
        // differs from the plain title.
        pollState.value = pollStateValue.value.copy(title = message.node.poll.title + " ")
    }
}
