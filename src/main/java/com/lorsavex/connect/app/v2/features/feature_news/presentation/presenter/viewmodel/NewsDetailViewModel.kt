/*
 * Keeps the comment-thread UI state for a news detail screen as one NewsState value inside a
 * StateFlow. Each setter swaps in a copy with one field changed, so collectors get a new state
 * object on every change. The screen reads state through newsDetailsState, or through comments for
 * a one-off snapshot. Nothing ties the flags to each other, so isReplying and isEditing can both
 * be true at once.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.presenter.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class NewsDetailViewModel @Inject constructor(
): ViewModel() {

    private val _newsDetailsState: MutableStateFlow<NewsState> = MutableStateFlow(NewsState())

    val newsDetailsState: StateFlow<NewsState> = _newsDetailsState

    /**
     * Kept outside NewsState, so toggling the dialog does not emit a new state on the flow.
     */
    val showDialog: MutableState<Boolean> = mutableStateOf(false)

    fun setComments(comments: List<Comment>) {
        _newsDetailsState.update {
            it.copy(
                comments = comments
            )
        }
    }
    fun setCommentParent(comment: Comment?) {
        _newsDetailsState.update {
            it.copy(
                parentComment = comment,
            )
        }
    }
    fun setCommentSelected(comment: Comment?) {
        _newsDetailsState.update {
            it.copy(
                commentSelected = comment,
            )
        }
    }
    /**
     * The default lets a call with no argument clear the flag.
     */
    fun setIsReplying(isReplying: Boolean = false) {
        _newsDetailsState.update {
            it.copy(
               isReplying =  isReplying
            )
        }
    }
    fun setIsEditing(isEditing: Boolean = false) {
        _newsDetailsState.update {
            it.copy(
                isEditing =  isEditing
            )
        }
    }
    fun setCommentInput(comment: Comment? = null) {
        _newsDetailsState.update {
            it.copy(
                commentInput =  comment
            )
        }
    }
    // Replaces the stored comment that has the same id as the given one.
    fun updateComment(comment: Comment) {
        // A null list stays null; with no matching id the list is unchanged, and every element
        // sharing the id is replaced, e.g. ids [1,2,1] updated with id 1 yields both replaced.
        _newsDetailsState.update {
            it.copy(
                comments = newsDetailsState.value.comments?.map { iComment ->
                    if (iComment.id == comment.id) comment else iComment
                }
            )
        }
    }

    /**
     * Returns the current value only once, so callers do not see later changes.
     */
    val comments get() = newsDetailsState.value.comments
}
