/*
 * Bundles comment text with its mentions and files, each defaulting to null.
 */
package com.lorsavex.connect.app.core.model

import com.lorsavex.connect.app.graphql.type.InputMention

data class commentWithMentions(
    var comment: String? = null,
    var mentions: List<InputMention>? = null,
    var files: List<File>? = null,
)
