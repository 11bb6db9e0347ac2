/*
 * Lays out the paginated checklist list in a top-aligned column, fed from one state snapshot. Each
 * row is drawn by a new ChecklistItemContent, and the search and filters header fills the list's
 * top slot. ChecklistsEmptyContent is given as the list's empty-state content. Requests for the
 * next page go to LoadMoreChecklistsAction, which checks the same snapshot before paging. Refresh
 * requests go to RefreshChecklistsAction. Both actions end in calls on the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment

import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.InfoListStatus

import kotlinx.coroutines.CoroutineScope

/**
 * Paginated checklist list with the search and filters header.
 */
internal class ChecklistListContent(
    private val checklistsState: ChecklistsState,
    private val fragment: ChecklistsFragment,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val checklistStateDelegate: State<ChecklistsState>,
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AlkPaginatedList(
                items = checklistsState.paginatedChecklists.checklists,
                listItem = { ChecklistItemContent(fragment)(it) },
                hasMore = mutableStateOf(checklistsState.paginatedChecklists.hasMore),
                isLoading = checklistsState.screenStatus == InfoListStatus.LOADING,
                onRequestMore = LoadMoreChecklistsAction(checklistsState, fragment),
                topSpacer = {
                    ChecklistFiltersContent(
                        fragment, scope, modalBottomSheetState, checklistsState, checklistStateDelegate
                    )()
                },
                emptyContent = { ChecklistsEmptyContent() },
                onRequestRefresh = RefreshChecklistsAction(fragment),
            )
        }
    }
}
