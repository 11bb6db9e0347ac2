/*
 * Reaction emojis and their total count, both nullable; emojis defaults to an empty list, and the
 * class is Serializable.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.data.model

import java.io.Serializable

data class ReactionsSummary(
    var emojis: List<String>? = listOf(),
    var totalCount: Int? = null,
) : Serializable
