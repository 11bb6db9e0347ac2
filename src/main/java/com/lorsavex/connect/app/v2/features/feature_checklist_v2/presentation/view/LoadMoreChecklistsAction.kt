/*
 * Guards requests for the next page. getMoreChecklists is called only when the screen is not fully
 * loading, more pages remain, and no page load is already running. All checks read the state given
 * at construction.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.InfoListStatus

internal class LoadMoreChecklistsAction(
    private val checklistsState: ChecklistsState,
    private val fragment: ChecklistsFragment,
) : () -> Unit {
    override fun invoke() {
        // A whole-screen load stops paging outright. For example, LOADING with hasMore true still
        // does nothing.
        if (checklistsState.screenStatus == InfoListStatus.LOADING) return
        if (checklistsState.paginatedChecklists.hasMore &&
            checklistsState.loadMoreStatus != InfoListStatus.LOADING
        ) {
            fragment.viewModel.getMoreChecklists()
        }
    }
}
