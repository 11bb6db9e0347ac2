/*
 * Bottom sheet that offers edit and delete actions for one comment. Each button is shown only when
 * the comment allows that action. A click hands the comment to onEditComment or onDeleteComment,
 * which the caller sets after construction.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class CommentOptionsBottomSheet(
    val comment: Comment? = null
) : BottomSheetDialogFragment() {

    companion object{
        const val TAG:String = "CommentOptionsBottomSheet"
    }

    /**
     * The default handlers do nothing, so a click is ignored until a handler is set; the sheet
     * does not dismiss itself on either click.
     */
    var onEditComment: (Comment) -> Unit = {}
    var onDeleteComment: (Comment) -> Unit = {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet the system restores has lost its comment and handlers, so it closes at once.
        if (comment == null) { dismiss(); return null }
        val view = inflater.inflate(R.layout.comments_options_bottom_sheet, container, false)

        val editBtn = view.findViewById<LinearLayout>(R.id.edit_comment_btn)
        val deleteBtn = view.findViewById<LinearLayout>(R.id.delete_comment_btn)

        // Manage the visibility of edit comment options
        if(comment.canEdit == true) {
            editBtn.visibility = View.VISIBLE
        } else {
            editBtn.visibility = View.GONE
        }

        // The listener is attached even when the button is GONE; a GONE view cannot be tapped, so
        // it has no effect then.
        editBtn.setOnClickListener {
            onEditComment(comment)
        }


        // Manage the visibility of delete comment options
        if(comment.canDelete) {
            deleteBtn.visibility = View.VISIBLE
        } else {
            deleteBtn.visibility = View.GONE
        }

        deleteBtn.setOnClickListener {
            onDeleteComment(comment)
        }


        return view
    }
}
