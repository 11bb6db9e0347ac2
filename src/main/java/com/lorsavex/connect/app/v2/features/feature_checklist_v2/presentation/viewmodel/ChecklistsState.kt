/*
 * Holds the state of the checklist screens in one data class whose every property has a default,
 * so a fresh instance starts loading with empty checklist, history and category pages and no
 * filters. New states can be derived with copy, while the var properties can also be reassigned on
 * an existing instance. Three getters in the body derive values from stored fields. A companion
 * keeps one all-defaults instance.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

import android.net.Uri
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.ChecklistError
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.ChecklistGroup
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklistCategory
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedCategories
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.PaginatedChecklists
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import java.util.Date

/**
 * Default arguments are evaluated on each construction, so every instance built from defaults gets
 * its own empty mutableListOf for the checklist, history and category pages. copy, by contrast,
 * passes the same list references along unless new ones are given. screenStatus starts as LOADING
 * and isChecklistStatusLoading as true, while loadMoreStatus, loadMoreCategoryStatus and
 * refreshStatus start as FILLED. Because this is a data class, equals, hashCode and copy cover
 * only these constructor parameters; the body getters are neither compared nor copied and are
 * recomputed from whatever fields the instance holds.
 */
data class ChecklistsState(
    var screenStatus: InfoListStatus = InfoListStatus.LOADING,
    val isLoading: Boolean = false,
    var loadMoreStatus: InfoListStatus = InfoListStatus.FILLED,
    val groups: List<ChecklistGroup> = emptyList(),
    val paginatedChecklists: PaginatedChecklists = PaginatedChecklists(checklists = mutableListOf(), hasMore = false, cursor = ""),
    val paginatedHistoryChecklists: PaginatedChecklists = PaginatedChecklists(checklists = mutableListOf(), hasMore = false, cursor = ""),
    val date: Date = Date(),
    val error: ChecklistError? = null,
    var selectedChecklist: MyChecklist? = null,
    var selectedChecklistId: String? = null,
    var updatedComments: List<Pair<Comment, Int>> = emptyList(),
    var selectedChecklistTask: String? = null,
    var selectedTask: TaskNode? = null,
    var selectedChecklistSubTask: String? = null,
    var photoURI: Uri? = null,
    var errorMessage: String? = null,
    var categoryList: PaginatedCategories = PaginatedCategories(categories = mutableListOf(), false,""),
    var searchText: String = "",
    var searchCategory: String = "",
    var isCategoryRefreshing: Boolean = false,
    var loadMoreCategoryStatus: InfoListStatus = InfoListStatus.FILLED,
    var filterType: ChecklistModalFilter? = null,
    var applyCategory : Boolean = false,
    var categoryFilter : MyChecklistCategory? = null,
    var applyFreq : Boolean = false,
    var freqFilter : ChecklistFrequency? = null,
    var applyDate : Boolean = false,
    val dateFilter : ChecklistDueDateFilter? = null,
    var updateState: UpdateState = UpdateState.IDDLE,
    var updateErrorMessage: String? = null,
    var isRefreshing: Boolean = false,
    var commentInput: Comment? = null,
    var isReplying: Boolean = false,
    var isEditing: Boolean = false,
    var parentComment: Comment? = null,
    var openGallery: Boolean = false,
    var openCamera: Boolean = false,
    var openFile: Boolean = false,
    var imageAddedOrRemovedSuccess : Boolean = true,
    var imageUpdateErrorMessage: String? = null,
    var selectedFiles : List<File> = emptyList(),
    var enableToUpload: Boolean = false,
    var readNfc: Boolean = false,
    var isReadTag: Boolean = false,
    var refresh: Boolean = false,
    var refreshStatus: InfoListStatus = InfoListStatus.FILLED,
    var isLoadingAttachments: Boolean = false,
    var isDeletingAttachments: Boolean = false,
    var isChecklistStatusLoading: Boolean = true,
    var isSearchbarEnabled: Boolean = false,
    var isSearchBarVisible: Boolean = false,
    var isOperative: Boolean = false,
    var hotelFiltered: String = "",
) {
    /** The loaded checklists the list screen draws. */
    val filteredChecklistsWithStatus: List<MyChecklist> get() = paginatedChecklists.checklists

    /** Name of the category filter, empty without one. */
    val categoryFiltered: String get() = categoryFilter?.name ?: ""

    /** The search text applied to the list. */
    val searchedText: String get() = searchText

    // The companion gives access to an all-defaults state through the class name, with no instance
    // needed.
    companion object {
        /**
         * Built once when the companion is initialized, so every reader gets this same object;
         * reassigning one of its var fields therefore changes what all of them see.
         */
        val ChecklistInitialState = ChecklistsState()
    }
}
