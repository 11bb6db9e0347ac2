/*
 * Click handler that passes its comment to CommentActionV2.onReportClicked, then closes the option
 * menu by setting the shared state to false.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

private class ReportCommentClick(
    private val actions: CommentActionV2,
    private val comment: Comment,
    private val isOptionMenuOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        actions.onReportClicked(comment)
        isOptionMenuOpen.value = false
    }
}
