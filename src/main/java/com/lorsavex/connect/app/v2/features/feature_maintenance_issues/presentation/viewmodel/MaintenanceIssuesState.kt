/*
 * Holds the screen state for a list of room issues: loading and editing flags, the fetched issues,
 * the issue being viewed or edited, filter choices paired with apply flags, comment drafting and
 * search text. Helpers merge issues into the list by id, look one up, or replace the whole list.
 * The list stays null until resetIssues runs, and while it is null both add helpers do nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.PaginatedCategory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue
import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.TaskFilter
import java.util.Date

data class MaintenanceIssuesState(

    var screenType: IssueScreenType = IssueScreenType.VIEW,
    var isLoading: Boolean = true,
    var isLoadingDetails: Boolean = false,
    var isLoadingMore: Boolean = false,
    var isEditingIssue: Boolean = false,
    var refresh: Boolean = false,
    var isEditingTitle: Boolean = false,
    var inputModal: InputFilter = InputFilter.NONE,
    var hasOraclePermission: Boolean = false,
    var selectedDueDateDetails: Date? = null,
    var selectedDueDateDetailsCompare: Date? = null, // used to compare if dateDue has changed
    val showError: Boolean = false,
    var isSaving: Boolean = false,

    var issues: MutableList<RoomIssue>? = null,
    var issueFilters: TaskFilter? = TaskFilter(),
    var scrollUp: Boolean = false,

    var originalIssue: RoomIssue? = null,
    var currentIssue: RoomIssue? = null,

    //filters
    var filterModal: IssuesFilter = IssuesFilter.NONE,
    var selectedCompleted: Boolean = false,
    var applyStatus: Boolean = false,
    var onlyUnassigned: Boolean = false,
    var applyOnlyUnassigned: Boolean = false,
    var filterHotelSelected: Hotel? = UserSession.currentUser.hotel,

    var selectedRoom: Room? = null,
    var applyRoom: Boolean = false,
    var roomSearch: String = "",

    var selectedDueDate: DtDueDateFilterEnum? = null,
    var applyDueDate: Boolean = false,

    var selectedPrio: List<DtTaskPriority>? = emptyList(),
    var applyPrio: Boolean = false,

    var paginatedCategories: PaginatedCategory? = PaginatedCategory(ArrayList(), null, false),
    var categorySearch: String = "",
    var selectedCategory: Inventory? = null,
    var applyCategory: Boolean = false,

    //comments
    var commentInput: Comment? = null,
    var isReplying: Boolean = false,
    var isEditingComment: Boolean = false,
    var parentComment: Comment? = null,
    var commentSelected: Comment? = null,

    //search
    var textFilter: String? = null,
    var showExitDialog: Boolean = false){

    // Returns the same list object as issues, only typed read-only, so later changes through the
    // helpers show up here.
    val allIssues: List<RoomIssue>?
        get() = issues

    // A new issue goes to the front, but only if no issue with the same id is already present;
    // with a null list nothing is added.
    fun addIssue(issue: RoomIssue) {
        val alreadyExists = issues?.any { it.id == issue.id } == true
        if (!alreadyExists) {
            issues?.add(0, issue)
        }
    }

    // New issues are appended in input order, and each is checked against the list as it grows, so
    // duplicates within the batch also collapse: list [a] plus input [b, a, b] gives [a, b].
    fun addIssues(issues: List<RoomIssue>?) {
        issues?.forEach { new ->
            if (this.issues?.none { it.id == new.id } == true) {
                this.issues?.add(new)
            }
        }
    }

    // A list match wins over currentIssue, so an issue not yet in the list can still be found
    // while it is open.
    fun getIssue(issueId: String?): RoomIssue? {
        return issues?.find { it.id == issueId }
            ?: currentIssue?.takeIf { it.id == issueId }
    }

    // A null input becomes an empty list. The input is copied, so later adds never change the
    // caller's list.
    fun resetIssues(issues: List<RoomIssue>?) {
        this.issues = issues?.toMutableList() ?: mutableListOf()
    }
}
