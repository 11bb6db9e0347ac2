/*
 * Holds the choices for filtering tasks: the constructor lists give the options in each dimension,
 * and the body properties hold one current pick per dimension plus a text filter.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.domain.model

import com.lorsavex.connect.app.core.model.EnumStructure
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory

/**
 * The rooms and inventory options default to empty lists, while the other option lists default to
 * null.
 */
data class TaskFilter(
    val boards: List<Board>? =null,
    val lists: List<Board>? =null,
    var users: List<User>?=null,
    var tags: List<Board>?=null,
    val priorities: List<EnumStructure>?=null,
    val dueDates: List<TaskDueDate> = listOf(TaskDueDate.OVERDUE, TaskDueDate.NEXT_3_DAYS, TaskDueDate.NO_DUE_DATE),
    var rooms: List<Room>? = listOf(),
    var inventory: List<Inventory>? = listOf()
) {
    /**
     * The selections are declared in the body, so the data-class equals, hashCode, copy and
     * toString ignore them, and a copy starts with nothing selected.
     */
    var selectedBoard: Board? = null
    var selectedList: Board? = null
    var selectedUser: User? = null
    var selectedCategory: String? = null
    var selectedTag: Board? = null
    var selectedPriority: EnumStructure? = null
    var selectedDueDate: TaskDueDate? = null
    var selectedCompleted: Boolean = false
    var selectedRoom:Room? = null
    var selectedInventory:Inventory? = null
    var textFilter:String? = null
}
