/*
 * Models one checklist task with its completion state, comments, attachments and optional child
 * tasks, and is Serializable, with Gson names for the comments and attachments fields. Completing
 * a task, or marking it not applicable, sets the done flag, timestamp and user on the task and
 * passes down through its children recursively. Derived state such as isDone and hasWarnings is
 * read from the children whenever there are any. Replies are attached to a top-level comment
 * matched by parentId.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.formatTo
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.NfcTag
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class ChecklistTask(
    val id: String,
    val nOrder: Int = 0,
    var text: String? = null,
    var completedAt: String? = null,
    var done: Boolean = false,
    var notes: String? = null,
    val priority: String? = null,
    private var warning: Boolean = false,
    @SerializedName("comments")
    private var _comments: MutableList<Comment>? = null,
    @SerializedName("attachments")
    val _attachments: MutableList<File>? = null,
    val taskReference: File? = null,
    var completedBy: User? = null,
    val children: List<ChecklistTask>? = null,
    val checklistId: String = "",
    val nfcTag: String? = null,
    var lastNfcTag: NfcTag? = null,
    var completedWithNfc: Boolean = false,
    val deletedAt: String? = null,
    val allowNa: Boolean = false,
    var notApplicable: Boolean = false,
    var inventory: Inventory? = Inventory(),
    val allowNic: Boolean = false
) : Serializable {

    /**
     * Unlike comments, the empty fallback here is not stored back, so each call without server
     * attachments builds a new list.
     */
    val attachments: List<File>
        get() = _attachments ?: ArrayList()

    // Falls back to a fresh list, kept on the task, when the server sent no comments
    val comments: MutableList<Comment>
        get() = _comments ?: ArrayList<Comment>().also { _comments = it }

    /**
     * The parent is searched only among top-level comments, so a reply whose parent is not found
     * there is not added anywhere.
     */
    fun addComment(comment: Comment) {
        if (comment.parentId != null) {
            comments.find { it.id == comment.parentId }?.addChild(comment)
        } else {
            comments.add(comment)
        }
    }

    /**
     * Only top-level comments are matched by id, and an unknown id leaves the list unchanged.
     */
    fun updateComment(comment: Comment) {
        val index = comments.indexOfFirst { it.id == comment.id }
        if (index >= 0) {
            comments[index] = comment
        }
    }

    fun removeComment(comment: Comment) {
        if (comment.parentId != null) {
            val parent = comments.find { it.id == comment.parentId }
            parent?.removeChild(comment)
        } else {
            val index = comments.indexOfFirst { it.id == comment.id }
            if (index >= 0) {
                comments.removeAt(index)
            }
        }
    }

    /**
     * A child is visited only when its done flag differs from completed. For example, completing a
     * parent with one done child and one open child visits only the open one, so the done child
     * keeps its earlier completedAt and completedBy.
     */
    fun complete(completed: Boolean, user: User) {
        done = completed
        completedAt = if (completed) Date().formatTo() else null
        completedBy = if (completed) user else null
        children?.forEach {
            if ((!it.done && completed) || (it.done && !completed)) {
                it.complete(completed, user)
            }
        }
    }

    fun completeChild(childId: String, completed: Boolean, user: User) {
        val childFound = this.children?.find { it.id == childId }
        childFound?.complete(completed, user)
    }

    fun hasNfcTagLinked(): Boolean = nfcTag != null

    /**
     * Checks the task's own flag first, then searches every level below it.
     */
    fun hasWarnings(): Boolean {
        if (warning) return true
        if (children.isNullOrEmpty()) return false
        return children.any { it.hasWarnings() }
    }

    /**
     * With children, the task's own done flag is ignored: two children with one done gives false
     * even if done is true.
     */
    val isDone: Boolean get() {
        return if (children.isNullOrEmpty()) done else children.all { it.done }
    }

    /**
     * True when at least one child is done, so it is also true when all children are done.
     */
    val isPartiallyCompleted: Boolean get() {
        if (children.isNullOrEmpty()) return false
        return children.any { it.isDone }
    }

    /**
     * The completed argument does not change what is set: every task in the subtree becomes done
     * and not applicable.
     */
    fun markNA(completed: Boolean, user: User) {
        notApplicable = true
        done = true
        completedAt = Date().formatTo()
        completedBy = user
        children?.forEach { it.markNA(completed, user) }
    }

    fun setWarnings(warning: Boolean) {
        this.warning = warning
    }
}
