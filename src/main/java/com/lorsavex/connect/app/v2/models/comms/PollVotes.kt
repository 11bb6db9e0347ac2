/*
 * Mutable poll vote record whose fields all default to null, zero or false; serializing it needs
 * any set voter to be Serializable.
 */
package com.lorsavex.connect.app.v2.models.comms

import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.io.Serializable
import java.util.Date

data class PollVotes(
    var id: String? = null,
    var optionId: String? = null,
    var createdAt: Date? = null,
    var totalVotes: Int = 0,
    var votedByMe: Boolean = false,
    var voter: User? = null
): Serializable
