/*
 * Bottom sheet for writing or editing a comment. newInstance stores the starting text in
 * editComment, and the view copies it into the comment input. A send click hands the comment with
 * its mentions to onMessageSend and then closes the sheet. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.databinding.FragmentCommentDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommentBottomSheet(
    val onMessageSend: ((commentWithMentions) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var _binding: FragmentCommentDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    var editComment:String? = ""

    companion object {
        fun newInstance(
            comment:String? = "",
            onMessageSend: (commentWithMentions) -> Unit
        ): CommentBottomSheet{
            val bottomSheet = CommentBottomSheet(onMessageSend)
            // Set as a field after construction, not as a fragment argument, so a sheet the system
            // recreates does not get it back.
            bottomSheet.editComment = comment
            return  bottomSheet
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle runs before super.onCreateDialog builds the dialog, so the dialog is built with
        // this style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
        setCancelable(true)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system restores has lost its callback, so it closes rather than drop the comment.
        if (savedInstanceState != null && onMessageSend == null) dismiss()
        // A null comment passed to newInstance ends up here and throws.
        binding.commentInput.commentText = editComment!!
        binding.commentInput.sendMessageButtonClicked = {
            // Pass the commentWithMentions to the callback
            onMessageSend?.invoke(it)
            dismiss() // Close the bottom sheet
        }
    }
}
