/*
 * Shows the comments belonging to one holder and forwards the list widget's reply, show-replies,
 * remove and edit actions to CommentsViewModel. The view model is created in onCreateView, then
 * onViewCreated reads the holder id and CommentSource from the arguments, wires the list, observes
 * the state and starts the first load. Each state emission is split by update kind into add,
 * update and remove calls on the list, and then the pending updates are cleared. Replying swaps in
 * CommentReplyFragment on the back stack.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.commentWithMentions
import com.lorsavex.connect.app.databinding.CommentListFragmentBinding
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CommentsListFragment : Hilt_CommentsListFragment() {
    /**
     * Scoped to this fragment, so it outlives view recreation and keeps its state across it.
     */
    private var viewModel: CommentsViewModel? = null

    /**
     * Both are set in onViewCreated, so calling loadComments or newComment earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var holderId: String
    lateinit var commentSource: CommentSource

    private var _binding: CommentListFragmentBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[CommentsViewModel::class.java]
        _binding = CommentListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the fragment was built with newInstance; missing arguments throw here.
        holderId = arguments?.getString(HOLDER_ID)!!
        commentSource = arguments?.getSerializable(CONTENT_SOURCE) as CommentSource

        setUpRecyclerView()

        // Tied to viewLifecycleOwner so no callback reaches the binding after onDestroyView has
        // nulled it.
        viewModel?.commentsState?.observe(viewLifecycleOwner) { state ->
            paintComments(state.getUpdatedComments())
        }

        // Runs on every view creation, including a return from the reply screen, so the list is
        // reloaded each time.
        viewModel?.loadComments(commentSource, holderId)
    }


    fun loadComments() {
        viewModel?.loadComments(commentSource, holderId)
    }

    fun newComment(message: commentWithMentions) {
        // Both comment and mentions must be non-null, or this throws NullPointerException.
        viewModel?.createComment(commentSource, holderId, message.comment!!, mentions = message.mentions!!)
    }

    private fun setUpRecyclerView() {
        binding.commentList.mActivity = requireActivity()
        binding.commentList.canReply = true
        binding.commentList.expanded = false
        // Every listener passes the same source and holder id, so the view model acts on this
        // holder only.
        binding.commentList.onReplyClickedListener = { comment: Comment ->
            goToCommentsReplyView(comment)
        }
        binding.commentList.onShowRepliesListener = { comment: Comment ->
            viewModel?.getCommentReplies(commentSource, holderId, comment)
        }
        binding.commentList.onRemoveListener = { comment: Comment ->
            viewModel?.removeComment(commentSource, holderId, comment)
        }
        binding.commentList.onEditListener = { comment: Comment, text: String, mentions: List<InputMention> ->
            viewModel?.updateComment(commentSource, holderId, comment, text, mentions)
        }
    }


    /*
    Navigate to the CommentReplyFragment
     */
    private fun goToCommentsReplyView(comment: Comment) {
        val commentReplyFragment = CommentReplyFragment.newInstance(comment, holderId, commentSource)

        parentFragmentManager.beginTransaction().apply{
            addToBackStack(CommentReplyFragment.TAG)
            // Replacing the list's container destroys this view; addToBackStack lets Back restore
            // it, and that triggers a new load.
            replace(R.id.main_content, commentReplyFragment, CommentReplyFragment.TAG)
            commit()
        }
    }


    // Update kinds: 1 = added, 2 = updated, 3 = removed
    private fun paintComments(updatedComments: List<Pair<Comment, Int>>) {
        // For example, [(a,1), (b,2), (c,3)] adds [a], updates [b] and removes [c]; kinds other
        // than 1 to 3 are ignored.
        binding.commentList.addComments(updatedComments.filter { it.second == 1 }.map { it.first })
        binding.commentList.updateComments(updatedComments.filter { it.second == 2 }.map { it.first })
        binding.commentList.removeComments(updatedComments.filter { it.second == 3 }.map { it.first })
        // Clearing after painting keeps the next emission from carrying changes that were already
        // applied.
        viewModel?.clearCommentUpdates()
    }

    companion object {
        val TAG = CommentsListFragment::class.simpleName
        private const val HOLDER_ID = "holderId"
        private const val CONTENT_SOURCE = "contentSource"
        /**
         * - holderId: The id of the object that has the comments
         * - contentType: The type of the object that has the comments
         */
        fun newInstance(holderId: String, contentType: CommentSource): CommentsListFragment {
            // The keys match those read in onViewCreated; CommentSource must be Serializable to go
            // in the Bundle.
            return CommentsListFragment().apply {
                arguments = Bundle()
                arguments?.putString(HOLDER_ID, holderId)
                arguments?.putSerializable(CONTENT_SOURCE, contentType)
            }
        }
    }

}
