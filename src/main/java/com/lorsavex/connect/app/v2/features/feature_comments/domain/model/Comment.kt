/*
 * Holds one comment with its author, reactions, permissions, mentions and attachments, plus its
 * nested replies. Replies live in childComments. addChild appends without touching
 * childCommentsCount, while removeChild resets the count to the list size, so the two can differ
 * after adds.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Mention
import com.lorsavex.connect.app.core.model.Reaction
import com.lorsavex.connect.app.core.model.UserReaction
import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.io.Serializable
import java.util.Date

data class Comment(
    var id: String = "",
    var parentId: String? = null,
    var text: String = "",
    var createdAt: Date? = null,
    var updatedAt: Date? = null,
    var user: User? = null,
    var childCommentsCount: Int = 0,
    var childComments: MutableList<Comment> = mutableListOf(),
    var reply: Boolean = false,
    var reactionsSummary: Reaction? = null,
    var hasUserReaction: UserReaction? = null,
    var canEdit: Boolean? = false,
    var canDelete:Boolean = false,
    var mentions: List<Mention> = listOf(),
    var attachments: List<File> = listOf()
): Serializable {
    fun addChild(comment: Comment) {
        childComments.add(comment)
    }

    /**
     * Matches by id rather than by equality and removes only the first match; an unknown id
     * changes nothing. Example: children with ids a and b, remove b, count becomes 1.
     */
    fun removeChild(comment: Comment) {
        val index = childComments.indexOfFirst { it.id == comment.id }
        if (index >= 0) {
            childComments.removeAt(index)
            childCommentsCount = childComments.size
        }
    }

    /**
     * canEdit is nullable, so null counts as false here.
     */
    fun hasExtraActions(): Boolean= canEdit == true || canDelete
}
