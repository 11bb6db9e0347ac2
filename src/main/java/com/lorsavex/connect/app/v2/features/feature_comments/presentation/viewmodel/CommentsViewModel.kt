/*
 * Runs comment use cases (load, create, delete, edit, load replies) in viewModelScope coroutines.
 * Each successful result is published through one LiveData as a fresh CommentRepliesState copy
 * that holds only that batch of tagged comments. Each result replaces the previous batch rather
 * than adding to it, so an observer should take it with getUpdatedComments before the next result
 * arrives. clearCommentUpdates empties the current state object without emitting a new value.
 * Errors are logged only for load and create; a failed delete, update or reply load leaves the
 * state unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.CommentsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CommentsViewModel @Inject constructor(
    private val useCases: CommentsUseCases
) : ViewModel() {

    /**
     * The state starts non-null so the ?.copy calls below produce new states. A null value would
     * turn every update into a no-op.
     */
    private val _commentsState = MutableLiveData(CommentRepliesState())
    val commentsState: LiveData<CommentRepliesState> get() = _commentsState

    /**
     * Changes the held object without setting a new value, so observers are not notified; it only
     * drops a pending batch.
     */
    fun clearCommentUpdates() {
        _commentsState.value?.clearUpdatedComments()
    }

    fun loadComments(commentSource: CommentSource, holderId: String) {

        viewModelScope.launch {

            val response = useCases.getComments(
                source = commentSource,
                holderId = holderId
            )

            if (response is Resource.Success) {

                // A successful load replaces any pending batch with every loaded comment tagged
                // NEW. Success with null data would throw here.
                _commentsState.value = _commentsState.value?.copy(
                    updatedComments = response.data!!.map { it to CommentRepliesState.NEW }
                )

            } else if (response is Resource.Error) {
                Log.e("", "response: " + response)

            }

        }

    }

    fun createComment(
        commentSource: CommentSource,
        holderId: String,
        message: String,
        parent: Comment? = null,
        mentions: List<InputMention>,
        attachments: List<File> = emptyList(),
        onCommentCreated: ((Comment) -> Unit)? = null,
    ) {

        viewModelScope.launch {

            val response = useCases.addComment(
                source = commentSource,
                holderId = holderId,
                parentId = parent?.id,
                message = message,
                mentions = mentions,
                attachments = attachments
            )

            if (response is Resource.Success) {

                // The callback runs before the new state is set, so it sees the created comment
                // before LiveData observers do.
                onCommentCreated?.invoke(response.data!!)
                // Both top-level comments and replies are published alone as NEW; parent only adds
                // its id to the request.
                _commentsState.value = _commentsState.value?.copy(
                    updatedComments = listOf(response.data!! to CommentRepliesState.NEW)
                )

            } else if (response is Resource.Error) {
                Log.e("CREATE", response.errorMessage.toString())
            }

        }

    }

    fun removeComment(commentSource: CommentSource, holderId: String, comment: Comment) {

        // Without an id the comment cannot be addressed, so nothing is launched.
        val commentId = comment.id ?: return

        viewModelScope.launch {

            val response = useCases.deleteComment(
                source = commentSource,
                holderId = holderId,
                commentId = commentId
            )

            if (response is Resource.Success) {
                // The caller's own comment object, not response data, is tagged REMOVED.
                _commentsState.value = _commentsState.value?.copy(
                    updatedComments = listOf(comment to CommentRepliesState.REMOVED)
                )
            }

        }

    }

    fun updateComment(
        commentSource: CommentSource,
        holderId: String,
        comment: Comment,
        newText: String,
        mentions: List<InputMention>,
        attachments: List<File> = emptyList()
    ) {

        viewModelScope.launch {

            val response = useCases.updateComment(
                source = commentSource,
                holderId = holderId,
                comment = comment,
                newText = newText,
                attachments = attachments,
                mentions = mentions,
            )

            if (response is Resource.Success) {

                // The comment returned by the use case, not the local one passed in, is tagged
                // UPDATED, so observers get the edited version.
                _commentsState.value = _commentsState.value?.copy(
                    updatedComments = listOf(response.data!! to CommentRepliesState.UPDATED)
                )

            }

        }

    }

    fun getCommentReplies(commentSource: CommentSource, holderId: String, comment: Comment) {

        viewModelScope.launch {

            val response = useCases.getCommentReplies(
                source = commentSource,
                holderId = holderId,
                comment = comment
            )

            if (response is Resource.Success) {

                // Replies reuse the NEW tag, so the batch alone does not mark them apart from a
                // top-level load.
                _commentsState.value = _commentsState.value?.copy(
                    updatedComments = response.data!!.map { it to CommentRepliesState.NEW },
                )

            }

        }

    }

}
