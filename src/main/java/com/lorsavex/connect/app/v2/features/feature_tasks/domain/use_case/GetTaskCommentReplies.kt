/*
 * Makes fetching the replies to one comment on a task an injectable callable; invoke forwards
 * taskId and commentId unchanged and returns the replies as a ViewState of a Comment list.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.use_case

import com.lorsavex.connect.app.core.legacy.architecture.base.state.ViewState
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.repository.TasksRepository

import javax.inject.Inject

class GetTaskCommentReplies @Inject constructor(
    private val repository: TasksRepository
) {
    suspend operator fun invoke(taskId: String, commentId: String): ViewState<List<Comment>> {
        return repository.getTaskCommentReplies(taskId, commentId)
    }
}
