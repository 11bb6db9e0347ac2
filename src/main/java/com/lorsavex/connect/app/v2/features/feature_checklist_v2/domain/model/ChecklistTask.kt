/*
 * Models one checklist task with optional nested subtasks, serialized by Gson and Java
 * serialization. Done and warning state are read recursively from the subtree, and complete()
 * pushes a new state down it, stamping or clearing the time and user. Comments live in a lazily
 * created list, with replies filed under their parent comment.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.formatTo
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class ChecklistTask(
    val id: String,
    val nOrder: Int = 0,
    val text: String? = null,
    private var completedAt: String? = null,
    private var done: Boolean = false,
    var notes: String? = null,
    val priority: String? = null,
    private var warning: Boolean = false,
    @SerializedName("comments") private var _comments: MutableList<Comment>? = null,
    @SerializedName("attachments") val _attachments: MutableList<File>? = null,
    var completedBy: User? = null,
    val children: List<ChecklistTask>? = null,
    val checklistId: String = "",
    val nfcTag: String? = null,
    val allowNa: Boolean = false,
    var notApplicable: Boolean = false,
) : Serializable {

    /**
     * When _comments is null, the first read stores a new empty list, so anything added through it
     * is kept.
     */
    val comments: MutableList<Comment>
        get() = _comments ?: ArrayList<Comment>().also { _comments = it }

    /**
     * A null list gives a new empty list on each read, and unlike comments it is not stored back.
     */
    val attachments: List<File>
        get() = _attachments ?: ArrayList()

    // A task with subtasks counts as done only when all of its subtasks are done
    val isDone: Boolean
        get() = children?.takeIf { it.isNotEmpty() }?.all { it.isDone } ?: done

    fun setWarnings(warning: Boolean) {
        this.warning = warning
    }

    /**
     * The early return uses the derived isDone, so if all subtasks are already done,
     * complete(true) leaves this task's own flag, time and user unset; subtasks whose state
     * already matches likewise keep their old values.
     */
    fun complete(completed: Boolean, user: User) {
        if (isDone == completed) return
        done = completed
        completedAt = if (completed) Date().formatTo() else null
        completedBy = if (completed) user else null
        children?.forEach { it.complete(completed, user) }
    }

    fun hasWarnings(): Boolean = warning || (children?.any { it.hasWarnings() } ?: false)

    fun hasNfcTagLinked() = nfcTag != null

    /**
     * The parent is looked up only among top-level comments; if none matches, the reply is not
     * stored anywhere.
     */
    fun addComment(comment: Comment) {
        comment.parentId?.let { parentId ->
            comments.firstOrNull { it.id == parentId}?.addChild(comment)
            return
        }
        comments.add(comment)
    }

    /**
     * Only top-level comments are searched, and no match leaves the list unchanged.
     */
    fun updateComment(comment: Comment) {
        comments.indexOfFirst {  it.id == comment.id }
            .takeIf { it >= 0 }
            ?.let { comments[it] = comment }
    }
}
