package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.NewsReactionType

/**
 * Pairs a GraphQL reaction type with the user who gave that reaction.
 */
data class NoteReaction(
    val status: NewsReactionType,
    val user: User
)
