/*
 * Holds one batch of comments, each tagged NEW, UPDATED or REMOVED, for a screen to read once.
 * Reading or clearing the batch empties it on this same object.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

data class CommentRepliesState(
    private var updatedComments: List<Pair<Comment, Int>> = emptyList()
) {
    companion object {
        const val NEW = 1
        const val UPDATED = 2
        const val REMOVED = 3
    }

    fun clearUpdatedComments() {
        updatedComments = emptyList()
    }

    // Pending updates are handed out once and then cleared
    fun getUpdatedComments(): List<Pair<Comment, Int>> {
        // The old list is still returned, because clearing only points the field at a new empty
        // list.
        return updatedComments.also {
            clearUpdatedComments()
        }
    }
}
