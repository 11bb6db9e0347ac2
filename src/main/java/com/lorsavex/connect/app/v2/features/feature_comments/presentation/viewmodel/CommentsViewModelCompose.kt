/*
 * Keeps the comments and replies for one screen in memory. Network work goes through the use
 * cases, and the list changes only when a call returns Resource.Success. Top-level comments and
 * replies sit in one flat SnapshotStateList, and the thread is rebuilt on each read by filtering
 * on parentId and sorting by createdAt. Every network call is launched on viewModelScope, so
 * results arrive later on the caller's thread of events. setComments clears the whole list, so
 * replies loaded earlier by getCommentReplies are dropped when it runs.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Mention
import com.lorsavex.connect.app.core.model.MentionTarget
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.model.UserReaction
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.graphql.type.ReactableEnum
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.CommentsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommentsViewModelCompose @Inject constructor(
    private val useCases: CommentsUseCases
) : ViewModel() {

    /**
     * Compose watches structural changes to this list, so the methods below remove and reinsert an
     * entry at the same index to make a field change on a Comment visible.
     */
    val comments: SnapshotStateList<Comment> = mutableStateListOf<Comment>()
    /**
     * Emitted after a successful add, delete or reaction change, but not after updateComment or
     * reply loading. With no replay, an emit made while nothing collects is lost.
     */
    val onCommentsUpdateEvent = MutableSharedFlow<Unit>()
    /**
     * Carries true when reporting succeeded and false on Resource.Error; other Resource states
     * emit nothing.
     */
    val onCommentReportEvent = MutableSharedFlow<Boolean>()

    /**
     * Keeps the first copy of each id. Duplicates inside newComments are also skipped, because
     * each added item is checked by later iterations. For example, ids [a, b, a] on an empty list
     * give [a, b].
     */
    private fun addAllExclusive(newComments: List<Comment>) {
        for (comment in newComments) {
            // True when a comment with the same id is already present, and in that case the
            // comment is skipped.
            val addComment = comments.any { it.id == comment.id }
            if (addComment.not()) {
                comments.add(comment)
            }
        }
    }

    fun addReaction(
        source: CommentSource,
        id: String,
        reactionSelected: UserReactionType?
    ) {
        viewModelScope.launch {
            val result = useCases.addReactions(
                source = source,
                id = id,
                type = ReactableEnum.COMMENT,
                reaction = reactionSelected
            )
            if (result is Resource.Success) {
                // If no comment has this id, reactionComment is null and index is -1, so the
                // non-null assertion below is never reached.
                var reactionComment = comments.find { it.id == id }
                // Creates an empty UserReaction so the reaction can be set on it. A null
                // reactionSelected leaves the comment with no reaction.
                if (reactionComment?.hasUserReaction == null) {
                    reactionComment?.hasUserReaction = UserReaction()
                }
                reactionComment?.hasUserReaction?.reaction = reactionSelected
                val index = comments.indexOfFirst { comment -> comment.id == id }
                if (index != -1) {
                    // The same object is removed and put back, so the list reports a change at
                    // this position.
                    comments.removeAt(index)
                    comments.add(index, reactionComment!!)
                }
                onCommentsUpdateEvent.emit(Unit)
            }
        }
    }

    fun createComment(
        commentSource: CommentSource,
        holderId: String,
        comment: String,
        parent: Comment? = null,
        mentions: List<InputMention> = arrayListOf(),
        attachments: List<File> = emptyList()
    ) {
        // A reply to a reply is attached to the top comment, so threads stay two levels deep. For
        // example, replying to R whose parentId is P sends parentId P, and replying to P sends P.
        val parentId: String? = parent?.parentId ?: parent?.id
        viewModelScope.launch {
            val result: Resource<*> = useCases.addComment(
                source = commentSource,
                holderId = holderId,
                parentId = parentId,
                message = comment,
                mentions = mentions,
                attachments = attachments
            )
            if (result is Resource.Success) {
                val data = result.data
                // The cast expects the success data to be a Comment. It is appended at the end,
                // since display order comes from sorting by createdAt.
                comments.add(data as Comment)
                // Only a parent already in the list gets its reply count raised. The count is not
                // changed through the list, so no list change is reported.
                parentId?.let { parentCommentId ->
                    comments.filter { it.id == parentCommentId }.forEach { comment ->
                        comment.childCommentsCount = comment.childCommentsCount + 1
                    }
                }
                onCommentsUpdateEvent.emit(Unit)
            }
        }
    }

    fun deleteComment(commentSource: CommentSource, holderId: String, comment: Comment) {
        // A comment with no id is neither sent nor removed.
        val commentId = comment.id ?: return
        viewModelScope.launch {
            val result: Resource<*> = useCases.deleteComment(
                source = commentSource,
                holderId = holderId,
                commentId = commentId
            )
            if (result is Resource.Success) {
                comments.removeAll { it.id == comment.id }
                // Lowers the reply count of the deleted comment's parent when that parent is in
                // the list.
                comment.parentId?.let { parentCommentId ->
                    comments.filter { it.id == parentCommentId }.forEach { parent ->
                        parent.childCommentsCount = parent.childCommentsCount - 1
                    }
                }
                onCommentsUpdateEvent.emit(Unit)
            }
        }
    }

    /**
     * Passing null returns the same top-level comments as getParentComments. sortedBy is stable,
     * so equal createdAt values keep their list order.
     */
    fun getChildrenComments(parentId: String?): List<Comment> {
        return comments.filter { it.parentId == parentId }
            .sortedBy { comment -> comment.createdAt }
    }

    fun getCommentReplies(
        commentSource: CommentSource,
        holderId: String,
        comment: Comment
    ) {
        viewModelScope.launch {
            val result: Resource<*> = useCases.getCommentReplies(
                source = commentSource,
                holderId = holderId,
                comment = comment
            )
            if (result is Resource.Success) {
                // Replies already present by id are kept, and new ones are appended. No update
                // event is emitted.
                addAllExclusive(result.data as List<Comment>)
            }
        }
    }

    fun getParentComments(): List<Comment> {
        return comments.filter { it.parentId == null }
            .sortedBy { comment -> comment.createdAt }
    }

    fun reportComment(commentSource: CommentSource, holderId: String, comment: Comment) {
        val commentId = comment.id ?: return
        viewModelScope.launch {
            val result = useCases.reportComment(
                source = commentSource,
                holderId = holderId,
                commentId = commentId
            )
            when (result) {
                is Resource.Success -> onCommentReportEvent.emit(true)
                is Resource.Error -> onCommentReportEvent.emit(false)
                else -> {}
            }
        }
    }

    fun setComments(comments: List<Comment>) {
        // The list is cleared first, so duplicate ids in the input collapse to their first
        // occurrence.
        this.comments.clear()
        addAllExclusive(comments)
    }

    fun updateComment(
        commentSource: CommentSource,
        holderId: String,
        comment: Comment,
        newText: String,
        mentions: List<InputMention> = arrayListOf(),
        attachments: List<File> = emptyList()
    ) {
        viewModelScope.launch {
            val result: Resource<*> = useCases.updateComment(
                source = commentSource,
                holderId = holderId,
                comment = comment,
                newText = newText,
                mentions = mentions,
                attachments = attachments
            )
            if (result is Resource.Success) {
                // Mentions are rebuilt from the input, with a missing id or target replaced by ""
                // and a default Profile.
                comment.mentions = mentions.map { mention ->
                    Mention(
                        id = mention.id() ?: "",
                        targetedAt =
                        MentionTarget(
                            id = mention.targetedAt() ?: "",
                            profile = Profile()
                        )
                    )
                }
                comment.attachments = attachments.toMutableList()
                // The passed comment object takes the place of the entry with its id. Nothing
                // happens when no entry matches.
                val index = comments
                    .indexOfFirst { it.id == comment.id }
                if (index != -1) {
                    comments.removeAt(index)
                    comments.add(index, comment)
                }
            }
        }
    }

    /**
     * Replaces an entry locally with no network call, keeping its position, and does nothing if
     * the id is absent.
     */
    fun updateCommentFromList(comment: Comment) {
        val index = comments
            .indexOfFirst { it.id == comment.id }
        if (index != -1) {
            comments.removeAt(index)
            comments.add(index, comment)
        }
    }
}
