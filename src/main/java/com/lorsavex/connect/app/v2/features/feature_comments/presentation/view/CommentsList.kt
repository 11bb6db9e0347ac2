/*
 * Shows a list of comments in a RecyclerView driven by CommentsAdapter, with an empty-state
 * message, swipe-to-delete, an options sheet for editing and deleting, and a mention-aware edit
 * dialog. The view implements CommentsEvents, so the adapter calls back into it, and it passes
 * those events to the host through its public listener properties. Adding, setting, removing and
 * clearing all go through the adapter and then recheck the empty message. Dialogs and sheets are
 * built on mActivity and its fragment manager, so the host must set it before any of them can
 * open.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.session.StaffList
import com.lorsavex.connect.app.core.utils.SwipeHelper
import com.lorsavex.connect.app.databinding.CommentsListViewBinding
import com.lorsavex.connect.app.graphql.type.InputMention
import com.lorsavex.connect.app.ui.legacy.compose.AlkMentionInput
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.apollographql.apollo.api.Input
import com.google.android.material.button.MaterialButton

class CommentsList @JvmOverloads constructor(
        ctx: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(ctx, attributeSet, defStyleAttr),
        CommentsEvents {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout itself.
     */
    private val binding: CommentsListViewBinding =
        CommentsListViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Host activity for dialogs and sheets; while null, the options sheet is skipped, and
     * showCommentDialog and showDialog throw on their non-null assertions.
     */
    var mActivity: FragmentActivity? = null
    var onRemoveListener: (Comment) -> Unit = {}
    /**
     * Nullable, so an edit confirmed before this is set reaches nobody.
     */
    var onEditListener: ((Comment, String, List<InputMention>) -> Unit)? = null
    var onShowRepliesListener: (Comment) -> Unit = {}
    var onReplyClickedListener: (Comment) -> Unit = {}

    /**
     * The initializer writes the backing field directly, so the adapter keeps its own default
     * until the first assignment runs this setter.
     */
    var expanded: Boolean = false
        set(newValue) {
            field = newValue
            commentsAdapter.showCommentsExpanded = newValue
        }

    var canReply = false
        set(value) {
            field = value
            commentsAdapter.canReply = value
        }

    /**
     * Declared before the init block, and Kotlin runs initializers in source order, so the adapter
     * exists by the time init attaches it.
     */
    private val commentsAdapter = CommentsAdapter(commentsListener = this)

    init {
        setUpRecyclerView()
        // Sets the empty message once, right after the adapter is attached, to match its item
        // count at construction.
        checkCommentCount()
    }

    private fun checkCommentCount() {
        binding.noCommentsMessage.visibility =
            if (commentsAdapter.itemCount == 0) {
                VISIBLE
            } else {
                GONE
            }
    }

    private fun setUpRecyclerView() {
        binding.commentsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = commentsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        setUpSwipeToDelete(binding.commentsList)
    }

    /**
     * Adds a swipe-revealed delete button to each comment row.
     */
    private fun setUpSwipeToDelete(recyclerView: RecyclerView) {
        // Gives each swiped row a single red delete button; the click resolves the comment from
        // the row's position at click time.
        val swipeHelper = object : SwipeHelper(context, recyclerView) {
            override fun instantiateUnderlayButton(
                    viewHolder: RecyclerView.ViewHolder,
                    underlayButtons: MutableList<UnderlayButton>
            ) {
                underlayButtons.add(
                        UnderlayButton(
                                context.getString(R.string.delete),
                                ContextCompat.getColor(context, R.color.red),
                                { _ ->
                                    val comment = commentsAdapter.getCommentAt(viewHolder.absoluteAdapterPosition)
                                    // The let skips the click when the adapter returns no comment
                                    // for that position.
                                    comment?.let {
                                        if (comment.canDelete) {
                                            // The parent and its childComments are removed from
                                            // the list together, but only the parent is passed to
                                            // onRemoveListener.
                                            removeComments(listOf(it) + it.childComments)
                                            onRemoveListener(it)
                                        } else {
                                            showCantDeleteDialog()
                                        }
                                    }
                                }
                        )
                )
            }
        }
    }

    internal fun showCantDeleteDialog() {
        // The builder uses mActivity as its context, so the dialog belongs to the host activity.
        val alertDialogBuilder = AlertDialog.Builder(mActivity)
        alertDialogBuilder.setTitle(R.string.comment_cant_be_deleted_dialog_title)
        alertDialogBuilder.setMessage(R.string.comment_cant_be_deleted_dialog_body)
        alertDialogBuilder.setPositiveButton(R.string.okay) { dialog: DialogInterface, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.create()
                ?.apply {
                    // Not cancelable, so only the OK button closes it.
                    setCancelable(false)
                }
                ?.show()
    }

    private fun showCommentDialog(comment: Comment) {
        // The sheet is prefilled with the current text; its result's comment and mentions are
        // asserted non-null before going to onEditListener.
        val dialog = CommentBottomSheet.newInstance(comment.text) { commentMention ->
            onEditListener?.invoke(comment, commentMention.comment!!, commentMention.mentions!!)
        }
        dialog.show(mActivity?.supportFragmentManager!!, null)
    }

    private fun showCommentsOptionsPopup(comment: Comment) {
        val dialog = CommentOptionsBottomSheet(comment)
        dialog.onEditComment = {
            showCommentDialog(it)
            dialog.dismiss()
        }
        // Unlike the swipe action, this path removes only the selected comment, not its
        // childComments.
        dialog.onDeleteComment = {
            removeComments(listOf(it))
            onRemoveListener(it)
            dialog.dismiss()
        }
        // The sheet is shown only when an activity is set.
        mActivity?.supportFragmentManager?.let {
            dialog.show(it, "CommentOptionsBottomSheet")
        }
    }

    /**
     * Builds a plain untitled dialog with a Compose mention input, for editing the comment's text
     * and mentions.
     */
    private fun showDialog(comment: Comment) {
        val dialog = mActivity?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.comment_edit_dialog)
        val composeView = dialog?.findViewById<ComposeView>(R.id.mention_composable)!!
        // Updated only by onTextChanged, so it holds whatever the user last typed.
        var commentText = ""
        // Holds the ids of the mentioned users; remove drops the first matching id, so a user
        // mentioned twice stays listed once after one removal.
        val mentionsTyped = mutableListOf<String>()
        // Disposes the composition when the lifecycle of the dialog's view tree is destroyed.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // remember keeps the edited text across recompositions, starting from the comment's
            // current text.
            val text = remember { mutableStateOf(comment.text) }
            LorsavexTheme {
                AlkMentionInput(
                    text.value,
                    StaffList.userList,
                    onTextChanged = {
                        text.value = it
                        commentText = it },
                    onMentionAdded = {
                        mentionsTyped.add(it.id!!)
                        },
                    onMentionRemoved = {
                        mentionsTyped.remove(it.id!!)
                    }
                )
            }
        }
        val cancelBtn = dialog.findViewById<View>(R.id.edit_comment_cancel_btn) as MaterialButton
        val acceptBtn = dialog.findViewById<View>(R.id.edit_comment_accept_btn) as MaterialButton
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        acceptBtn.setOnClickListener {
            val mentions = mutableListOf<InputMention>()
            // Each collected id becomes an InputMention aimed at that id, wrapped as an optional
            // Apollo input.
            mentionsTyped.forEach() {
                val mention = InputMention.builder().targetedAtInput(Input.optional(it)).build()
                mentions.add(mention)
            }
            onEditListener?.invoke(comment, commentText, mentions)
            dialog.dismiss()
        }
        dialog.show()
   }

    // region Adapter methods

    fun addComments(comments: List<Comment>) {
        commentsAdapter.addComments(comments)
        checkCommentCount()
    }

    /**
     * Returns what the adapter's clear returns, after refreshing the empty message.
     */
    fun clear() = commentsAdapter.clear().also { checkCommentCount() }

    /**
     * Returns 0 when no view holder exists at that position, for example when the row is
     * off-screen or not laid out yet.
     */
    fun getCommentYCoordinate(commentToRemark: String): Int {
        return binding.commentsList
            .findViewHolderForAdapterPosition(
                commentsAdapter.getCommentPosition(commentToRemark)
            )?.itemView?.y?.toInt() ?: 0
    }

    override fun onOptionsClicked(comment: Comment) {
        showCommentsOptionsPopup(comment)
    }

    override fun onReplyClicked(comment: Comment) = onReplyClickedListener(comment)

    override fun onShowRepliesClicked(comment: Comment) = onShowRepliesListener(comment)

    /**
     * Scrolls the comment into view first, then asks the adapter to animate the row at that
     * position.
     */
    fun remarkComment(commentToRemark: String) {
        val commentPosition = commentsAdapter.getCommentPosition(commentToRemark)
        binding.commentsList.scrollToPosition(commentPosition)
        commentsAdapter.animateItem(commentPosition)
    }

    fun removeComments(comments: List<Comment>) {
        commentsAdapter.removeComments(comments)
        checkCommentCount()
    }

    fun setComments(comments: List<Comment>) {
        commentsAdapter.setComments(comments)
        checkCommentCount()
    }

    /**
     * Passes straight to the adapter without rechecking the count, so the empty message stays as
     * it was.
     */
    fun updateComments(comments: List<Comment>) = commentsAdapter.updateComments(comments)

    // endregion Adapter methods
}
