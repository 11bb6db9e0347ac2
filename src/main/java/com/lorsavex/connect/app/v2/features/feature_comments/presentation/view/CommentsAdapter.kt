/*
 * Keeps a flat list of comments for a RecyclerView in which each reply sits below its parent or
 * below that parent's last listed reply, and forwards taps to a CommentsEvents listener.
 * addComments splits a batch into parents and replies. It inserts new parents at a given position,
 * then places each reply group after its parent's block, skipping ids already listed and notifying
 * each inserted row. The expandedComments ids and the animateBalloon position are shared between
 * the adapter and its view holder: binding reads them to hide the show-replies control or to run a
 * one-shot highlight.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.view

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.gone
import com.lorsavex.connect.app.databinding.ItemCommentsBinding
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment

class CommentsAdapter(
    var showCommentsExpanded: Boolean = false,
    var canReply: Boolean = true,
    val commentsListener: CommentsEvents,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _comments: MutableList<Comment> = mutableListOf()
    /**
     * Ids of comments whose replies the user has opened. Ids are only ever added here; clear and
     * setComments leave them in place.
     */
    private val expandedComments: MutableList<String> = mutableListOf()

    /**
     * Adapter position to highlight on its next bind, or null when no highlight is pending.
     */
    private var animateBalloon: Int? = null

    /**
     * Añade respuestas a un comentario padre.
     * Las respuestas se colocan DESPUÉS del padre y DESPUÉS de otras
     * respuestas ya existentes.
     */
    private fun addCommentReplies(parentId: String, replies: List<Comment>) {
        // 1. Encontrar la posición del padre
        var parentPosition = -1
        // Walking backwards from the end finds the last row that is either the parent or one of
        // its replies, so new replies land after existing ones. For example, in [P, R1, Q] with
        // parentId P, R1 at index 1 is found first, so insertion starts at 2.
        val iterator = _comments.listIterator(_comments.size)

        while (iterator.hasPrevious()) {
            val comment = iterator.previous()
            if (comment.id == parentId || comment.parentId == parentId) {
                // Asignamos la posición del ítem encontrado (el padre o una respuesta hermana)
                parentPosition = iterator.nextIndex()
                break
            }
        }

        // Si no se encuentra el padre, no podemos añadir la respuesta en el lugar correcto.
        if (parentPosition < 0) return

        // 2. Insertar nuevas respuestas UNA POR UNA, después de la posición insertada más reciente.
        var insertionIndex = parentPosition + 1

        for (retorno in replies) {
            // The id list is rebuilt for every reply, so an id already listed is skipped, and so
            // is a duplicate later in the same batch.
            if (retorno.id !in _comments.map { it.id }) {
                _comments.add(insertionIndex, retorno) // Insertamos la respuesta en su nuevo índice
                notifyItemInserted(insertionIndex)
                insertionIndex++
            }
        }
    }

    /**
     * Inserta los comentarios padre que son nuevos a partir de la posición indicada
     * (por defecto, al final de la lista).
     */
    private fun addParentComments(newComments: List<Comment>, position: Int = _comments.size) {
        var insertIndex = position
        for (newComment in newComments) {
            // As with replies, a parent whose id is already present is skipped, and insertIndex
            // advances only on a real insert.
            if (newComment.id !in _comments.map { it.id }) {
                _comments.add(insertIndex, newComment)
                notifyItemInserted(insertIndex)
                insertIndex++
            }
        }
    }

    private fun isExpanded(id: String?): Boolean {
        // A comment with a null id is never treated as expanded.
        return if (id == null) false
        else expandedComments.contains(id)
    }

    /**
     * Método principal para añadir lote de comentarios.
     * Procesa parents y replies por separado.
     */
    fun addComments(
        newComments: List<Comment>,
        position: Int = _comments.size
    ) {
        // 1. Separar comentarios padre y respuestas
        val parentComments = newComments.filter { it.parentId.isNullOrEmpty() }
        // Parents are inserted first, so replies to a parent in the same batch can find it.
        // Replies whose parent is not in the list are dropped by addCommentReplies.
        val replyComments = newComments.filter { !it.parentId.isNullOrEmpty() }

        // 2. Insertar comentarios padre en la posición indicada (por defecto al final)
        addParentComments(parentComments, position)

        // 3. Agrupar las respuestas por su parentId y llamar a addCommentReplies para cada grupo.
        // Esto garantiza que todas las respuestas se inserten justo debajo de SU padre.
        replyComments.groupBy { it.parentId!! }.forEach { (parentId, replies) ->
            addCommentReplies(parentId, replies)
        }
    }

    fun animateItem(position: Int) {
        // The highlight runs when this row is rebound, and notifyItemChanged triggers that rebind.
        animateBalloon = position
        notifyItemChanged(position)
    }

    fun clear() {
        // The size is captured before clearing so that the removal range covers the old rows.
        val commentsSize = _comments.size
        _comments.clear()
        notifyItemRangeRemoved(0, commentsSize)
    }

    fun getCommentAt(position: Int): Comment? {
        // Returns null for any out-of-range position, such as -1, instead of throwing.
        return if (position in 0 until _comments.size) _comments[position] else null
    }

    /**
     * Returns -1 when no listed comment has this id.
     */
    fun getCommentPosition(commentId: String) =
        _comments.indexOfFirst { it.id == commentId }

    override fun getItemCount() = _comments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            holder.bind(_comments[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_comments, parent, false
            )
        )
    }

    /**
     * Elimina comentarios y sus respuestas asociadas.
     */
    fun removeComments(removedComments: List<Comment>) {
        // Matches the given comments and their direct replies by parentId. Rows that are only
        // indirect descendants are not matched unless they are passed in themselves.
        val commentsToRemove = _comments
            .filter { it.id in removedComments.map { c -> c.id } || it.parentId in removedComments.map { c -> c.id } }
            .toMutableList()

        commentsToRemove.forEach { removedComment ->
            val position = _comments.indexOfFirst { it.id == removedComment.id }
            if (position >= 0) {
                _comments.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }


    /**
     * Replaces the list exactly as given, with no duplicate filtering and no reply placement, and
     * notifies a full removal and then a full insert.
     */
    fun setComments(_commentsList: List<Comment>) {
        val size = _comments.size
        _comments.clear()
        notifyItemRangeRemoved(0, size)
        _comments.addAll(_commentsList)
        notifyItemRangeInserted(0, _comments.size)
    }

    fun updateComments(updatedComments: List<Comment>) {
        updatedComments.forEach {
            val index = _comments.indexOfFirst { comment -> comment.id == it.id }
            // Ids that are not listed are ignored, so updates never add rows.
            if (index < 0) return@forEach
            _comments[index] = it
            notifyItemChanged(index)
        }
    }

    inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemCommentsBinding.bind(view)

        private fun animateBalloon() {
            // Animates the card background from blue to green and back. ArgbEvaluator interpolates
            // each colour channel separately.
            val colorFade = ObjectAnimator.ofInt(
                binding.cardView, "cardBackgroundColor", *intArrayOf(
                    ContextCompat.getColor(itemView.context, R.color.blue_03),
                    ContextCompat.getColor(itemView.context, R.color.green),
                    ContextCompat.getColor(itemView.context, R.color.blue_03),
                )
            )
            colorFade.duration = 1500
            colorFade.setEvaluator(ArgbEvaluator())
            colorFade.repeatMode = ValueAnimator.REVERSE
            colorFade.repeatCount = ValueAnimator.INFINITE
            // This overrides the INFINITE value set above, so the cycle plays three times in
            // total, reversing on each repeat.
            colorFade.repeatCount = 2
            colorFade.start()
        }

        private fun getCommentToReply(comment: Comment): Comment? {
            // A reply resolves to its parent, so replying always targets the top-level comment. If
            // the parent is no longer listed, this returns null and the tap does nothing.
            return if (comment.parentId.isNullOrEmpty()) comment
            else _comments.firstOrNull { it.id == comment.parentId }
        }

        fun bind(comment: Comment, position: Int) {
            binding.comment = comment

            with(binding.replyText) {
                visibility = if (canReply) View.VISIBLE else View.GONE
                setOnClickListener {
                    val commentToReply: Comment = getCommentToReply(comment) ?: return@setOnClickListener
                    commentsListener.onReplyClicked(commentToReply)
                }
            }

            binding.openReplies.apply {
                // The control shows only when replies are not expanded by default, the comment has
                // at least one child, and the user has not opened its replies yet.
                visibility = if (showCommentsExpanded || comment.childCommentsCount < 1 || isExpanded(comment.id))
                    View.GONE
                else View.VISIBLE

                setOnClickListener {
                    this.gone()
                    commentsListener.onShowRepliesClicked(comment)
                    // Recording the id keeps the control hidden when this row is rebound after
                    // recycling.
                    comment.id?.let { expandedComments.add(it) }
                }
            }

            // The listener is set or cleared explicitly because a recycled view would otherwise
            // keep the long-press action of its previous comment.
            if (comment.hasExtraActions()) binding.cardView.setOnLongClickListener {
                commentsListener.onOptionsClicked(comment)
                true
            } else binding.cardView.setOnLongClickListener(null)

            binding.commentOptions.apply {
                visibility = if (comment.hasExtraActions()) View.VISIBLE else View.GONE
                setOnClickListener {
                    commentsListener.onOptionsClicked(comment)
                }
            }

            // Because animateBalloon is reset to null after the match, the highlight runs once, on
            // the first bind at that position.
            if (animateBalloon == position) {
                animateBalloon()
                animateBalloon = null
            }
        }
    }
}
