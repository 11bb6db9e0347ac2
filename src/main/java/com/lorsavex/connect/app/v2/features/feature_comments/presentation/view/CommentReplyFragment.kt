/*
 * Shows one comment together with its replies, taking the holder id, the comment and its source
 * from the fragment arguments. After the view is created it wires the list's edit and remove
 * callbacks and the bottom bar's send button to CommentsViewModel, all sharing those three
 * argument values. It then observes the view model's comment state and turns each change into add,
 * update or remove calls on the list. The root comment is drawn at once, and its replies are
 * requested afterwards.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.databinding.CommentReplyFragmentBinding
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.CommentCreatedEvent
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class CommentReplyFragment : Hilt_CommentReplyFragment<CommentReplyFragmentBinding, CommentsViewModel>() {

    /**
     * These three fields are set only in onViewCreated; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var holderId: String
    lateinit var comment: Comment
    lateinit var commentSource: CommentSource

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommentReplyFragmentBinding {
        return CommentReplyFragmentBinding.inflate(inflater, container, false)
    }

    override fun provideViewModel()
            = ViewModelProvider(this).get(CommentsViewModel::class.java)

    // Action codes: 1 = add, 2 = update, 3 = remove
    private fun paintComments(updatedComments: List<Pair<Comment, Int>>) {
        // Each list call gets only the comments with its code, and pairs with any other code are
        // dropped. For example, [(a,1),(b,3),(c,2)] gives add [a], update [c] and remove [b].
        binding.commentList.apply {
            addComments(updatedComments.filter { it.second == 1 }.map { it.first })
            updateComments(updatedComments.filter { it.second == 2 }.map { it.first })
            removeComments(updatedComments.filter { it.second == 3 }.map { it.first })
        }
    }

    private fun setUpRecyclerView() {
        binding.commentList.apply {
            mActivity = requireActivity()
            canReply = false
            expanded = true

            onRemoveListener = {
                viewModel.removeComment(
                    commentSource,
                    holderId,
                    it
                )
            }

            onEditListener = { comment, newText, mentions ->
                viewModel.updateComment(
                    commentSource,
                    holderId,
                    comment,
                    newText,
                    mentions
                )
            }
        }

        // Sends the text as a reply whose parent is the shown comment. The `!!` means a click with
        // a null comment or null mentions throws. The success callback posts a CommentCreatedEvent
        // on the application bus.
        binding.chatBottomBar.sendMessageButtonClicked = {
            viewModel.createComment(
                commentSource = commentSource,
                holderId = holderId,
                message = it.comment!!,
                parent = comment,
                mentions = it.mentions!!
            ) {
                (LorsavexApplication.getContext() as LorsavexApplication).bus()
                    .send(CommentCreatedEvent(it))
            }
        }
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold all three keys as written by newInstance. A missing key throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        holderId = arguments?.getString(HOLDER_ID)!!
        comment = arguments?.getSerializable(COMMENT)!! as Comment
        commentSource = arguments?.getSerializable(CONTENT_SOURCE)!! as CommentSource

        setUpRecyclerView()

        // The observer is attached before getCommentReplies runs, so the fetched replies reach the
        // list through paintComments.
        viewModel.commentsState.observe(viewLifecycleOwner) {
            paintComments(it.getUpdatedComments())
        }

        // Adds the root comment with code 1 so it shows before any replies arrive.
        paintComments(listOf(Pair(comment, 1)))
        viewModel.getCommentReplies(commentSource, holderId, comment)
    }

    companion object {
        val TAG = CommentReplyFragment::class.simpleName
        private const val COMMENT = "comment"
        private const val CONTENT_SOURCE = "contentSource"
        private const val HOLDER_ID = "holderId"

        /**
         * contentType is stored under CONTENT_SOURCE and read back as commentSource in
         * onViewCreated.
         */
        fun newInstance(
            comment: Comment,
            holderId: String,
            contentType: CommentSource
        ): CommentReplyFragment {
            return CommentReplyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(COMMENT, comment)
                    putString(HOLDER_ID, holderId)
                    putSerializable(CONTENT_SOURCE, contentType)
                }
            }
        }
    }
}
