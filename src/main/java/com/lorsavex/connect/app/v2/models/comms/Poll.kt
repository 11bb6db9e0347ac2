/*
 * Mutable, Java-serializable poll state: multi-vote and anonymity flags, a total vote count, its
 * options, and separate selected and unselected option id lists. Lists default to empty rather
 * than null.
 */
package com.lorsavex.connect.app.v2.models.comms

import java.io.Serializable

data class Poll(
    var id: String? = null,
    var pollId: String? = null,
    var isMultiVote: Boolean = false,
    var isAnonymous: Boolean = false,
    var token: String? = null,
    var title: String? = null,
    var totalVotes: Int = 0,
    var options: List<PollOption> = listOf(),
    var selectedOptionsIds: List<String> = listOf(),
    var unselectedOptionsIds: List<String> = listOf()
): Serializable
