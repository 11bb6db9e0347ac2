/*
 * Holds a mutable id, emoji and User, each nullable and defaulting to null, so a no-argument
 * instance is valid.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User

data class ReactionData(
    var id: String? = null,
    var emoji: String? = null,
    var user: User? = null
)
