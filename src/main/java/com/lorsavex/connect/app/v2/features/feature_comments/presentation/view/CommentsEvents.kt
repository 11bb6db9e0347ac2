/*
 * Callbacks the comments adapter raises for taps on a row's reply, show-replies or options
 * controls.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view

import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

interface CommentsEvents {
    fun onReplyClicked(comment: Comment)
    fun onShowRepliesClicked(comment: Comment)
    fun onOptionsClicked(comment: Comment)
}
