/*
 * Callbacks a comment view invokes to delete a given comment or show replies.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

interface CommentAction {
    fun onDeleteClicked(comment: Comment)
    fun onShowRepliesClicked()
}
