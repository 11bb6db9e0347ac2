/*
 * Casts a vote for one option of a poll and reports only failures as side effects.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption

internal suspend fun ChatViewModel.votePoll(poll: Poll, option: PollOption) {
    // A poll with a null id is sent with an empty string as its id, and success updates nothing
    // locally.
    when (val response = chatUseCases.votePoll(poll.id ?: "", option)) {
        is Resource.Success -> {}
        is Resource.Error -> {
            _sideEffectChannel.send(SideEffect.OperationFailure(response.errorMessage))
        }
    }
}
