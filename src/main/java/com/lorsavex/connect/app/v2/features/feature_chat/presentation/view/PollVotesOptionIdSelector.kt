/*
 * Maps PollVotes to its optionId, giving an empty string when that is null.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.v2.models.comms.PollVotes

private object PollVotesOptionIdSelector : (PollVotes) -> String {
    override fun invoke(it: PollVotes): String {
        return it.optionId ?: ""
    }
}
