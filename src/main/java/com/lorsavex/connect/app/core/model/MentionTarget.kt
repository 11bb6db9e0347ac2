/*
 * Pairs a target id with its Profile, both Serializable, so a containing Mention can be serialized
 * whole.
 */
package com.lorsavex.connect.app.core.model

import java.io.Serializable

data class MentionTarget(
    val id: String,
    val profile: Profile
): Serializable
