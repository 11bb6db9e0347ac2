/*
 * Copies the current issue's comments into the comments view model, and sets an empty list when no
 * issue is loaded or its comments are null.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal suspend fun loadCommentSection(
    commentsViewModel: CommentsViewModelCompose,
    state: MaintenanceIssuesState
) {
    commentsViewModel.setComments(state.currentIssue?.comments ?: emptyList())
}
