/*
 * Immutable value for a voting process: id, name, optional description, active flag, optional
 * opening/closing dates and vote.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.model

import java.util.Date

data class VotingProcessModel(
    val id: String,
    val name: String,
    val description: String?,
    val isActive: Boolean,
    val closingAt: Date?,
    val openingAt: Date?,
    val myVote: VoteModel?
)
