/*
 * Callbacks to delete or report a given comment and to show replies; it does not extend
 * CommentAction.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

interface CommentActionV2 {
    fun onDeleteClicked(comment: Comment)
    fun onShowRepliesClicked()
    fun onReportClicked(comment: Comment)
}
