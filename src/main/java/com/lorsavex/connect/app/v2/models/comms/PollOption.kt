/*
 * One serializable poll choice with its text, owning pollId, vote count, votedByMe flag, and votes
 * list, which defaults to empty.
 */
package com.lorsavex.connect.app.v2.models.comms

import java.io.Serializable

data class PollOption(
    var id: String? = null,
    var text: String? = null,
    var pollId: String? = null,
    var totalVotes: Int = 0,
    var votedByMe: Boolean = false,
    var votes: List<PollVotes> = listOf()
): Serializable
