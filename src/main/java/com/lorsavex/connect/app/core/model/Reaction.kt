/*
 * Wraps a list of reaction types with a separate mutable count that is not derived from the list.
 */
package com.lorsavex.connect.app.core.model

import com.lorsavex.connect.app.graphql.type.UserReactionType
import java.io.Serializable

data class Reaction(
    val reactions: List<UserReactionType> = emptyList(),
    var totalCount: Int = 0
) : Serializable {

    /**
     * Builds a new Reaction that shares the source's list reference and copies its count.
     */
    constructor(objetoA: Reaction) : this(objetoA.reactions, objetoA.totalCount)
}
