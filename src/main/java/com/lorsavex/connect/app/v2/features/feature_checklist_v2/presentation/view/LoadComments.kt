/*
 * A suspending helper that passes the comments already stored on the task node straight to the
 * comments view model. It does not fetch anything itself.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose

internal suspend fun loadComments(
    commentsViewModel: CommentsViewModelCompose,
    task: TaskNode
) {
    commentsViewModel.setComments(task.comments)
}
