/*
 * Holds one maintenance issue tied to a room as a mutable, serializable model, with helpers that
 * toggle completion, test due-date filters, match a room and add or remove assignees. Assignees
 * are matched by user id, not by object equality. The assignee helpers expect assignees to be
 * non-null and throw otherwise.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.v2.feature_maintenance_issues.domain.model.Reason
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskDueDate
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import org.joda.time.DateTime

data class RoomIssue(
    var id: String? = null,
    var name: String = "",
    var description: String? = null,
    var attachments: List<File>? = emptyList(),
    var completed: Boolean = false,
    var assignees: MutableList<User>? = arrayListOf(),
    var dueDate: Date? = null,
    var priority: DtTaskPriority? = null,
    var inventory: Inventory? = null,
    var createdAt: Date? = null,
    var createdBy: User? = null,
    var comments: MutableList<Comment> = arrayListOf(),
    val checklistId: String? = null,
    @SerializedName("propertyRoom")
    var room: Room = Room(),
    var hotelName: String? = null,
    var hotelId: String? = null,
    val reason: Reason? = null,
    val syncingTask: Boolean = false,
    val canBeDeleted: Boolean = false
) : Serializable, Cloneable {

    /**
     * Copies the attachment, assignee and comment lists so that changing those lists on the copy
     * leaves the original's lists alone. The other objects are shared, and syncingTask is reset to
     * false.
     */
    public override fun clone(): RoomIssue {
        return RoomIssue(
            id,
            name,
            description,
            attachments?.toList(),
            completed,
            assignees?.toMutableList(),
            dueDate,
            priority,
            inventory,
            createdAt,
            createdBy,
            comments.toMutableList(),
            checklistId,
            room,
            hotelName,
            hotelId,
            reason,
            false,
            canBeDeleted
        )
    }

    fun changeCompletionState() {
        completed = !completed
    }

    fun hasThisAssignee(user: User): Boolean {
        // Matches by id, so another User instance with the same id counts as assigned.
        return assignees!!.map { it.id }.contains(user.id)
    }

    fun isInDate(dueDate: TaskDueDate): Boolean {
        return when (dueDate) {
            TaskDueDate.NO_DUE_DATE -> this.dueDate == null
            // Compares against the current instant, so a due time earlier today already counts as
            // overdue.
            TaskDueDate.OVERDUE -> this.dueDate?.before(Date()) ?: false
            TaskDueDate.NEXT_3_DAYS -> {
                // Both bounds sit at the current time of day: at Monday 10:00 the open window runs
                // from Sunday 10:00 to Friday 10:00.
                val startDate: Date = DateTime().plusDays(-1).toDate()
                val endDate: Date = DateTime().plusDays(4).toDate()

                // A null dueDate gives false.
                this.dueDate?.after(startDate) ?: false && this.dueDate?.before(endDate) ?: false
            }
        }
    }

    fun isItsRoom(room: Room) = this.room.id == room.id

    fun updateAssignee(user: User, assigned: Boolean) {
        if (!assigned) {
            // Removes every entry with that id, duplicates included.
            assignees!!.removeAll { it.id == user.id }
        } else if (assignees!!.all { it.id != user.id }) {
            assignees!!.add(user)
        }
    }
}
