/*
 * Pairs a mention id with its MentionTarget, and implements Serializable like the target and its
 * Profile.
 */
package com.lorsavex.connect.app.core.model

import java.io.Serializable

data class Mention(
    val id: String,
    val targetedAt: MentionTarget
): Serializable
