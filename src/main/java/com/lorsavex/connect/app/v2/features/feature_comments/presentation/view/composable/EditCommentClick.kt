/*
 * Click handler that starts editing: it sets editing to true and closes the option menu, then
 * passes the comment and the editing flag to the optional callbacks.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view.composable

import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

private class EditCommentClick(
    private val onCommentsEdit: ((Comment) -> Unit)?,
    private val comment: Comment,
    private val onCommentsIsEdit: ((Boolean) -> Unit)?,
    private val editing: MutableState<Boolean>,
    private val isOptionMenuOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        editing.value = true
        isOptionMenuOpen.value = false
        onCommentsEdit?.invoke(comment)
        // Reads editing after it was set, so this passes true unless onCommentsEdit changed it.
        onCommentsIsEdit?.invoke(editing.value)
    }
}
