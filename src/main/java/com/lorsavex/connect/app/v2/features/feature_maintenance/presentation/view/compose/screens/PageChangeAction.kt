/*
 * Reacts to the pager settling on a page: it stores the new index, clears dialogs, then selects
 * that page's room and loads its checklist through the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.runtime.MutableIntState

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import com.google.accompanist.pager.PagerState

@Suppress("unused")
internal class PageChangeAction(
    private val pageIndex: MutableIntState,
    private val pagerState: PagerState,
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val roomChecklistList: List<RoomChecklist>
) {
    suspend operator fun invoke() {
        // Repeat calls for the same page stop here, so selecting and loading happen once per page
        // change.
        if (pageIndex.intValue == pagerState.currentPage) return
        pageIndex.intValue = pagerState.currentPage
        viewModel.cleanDialogs()
        // The index is already stored and dialogs cleared even when there is no room to select.
        if (roomChecklistList.isEmpty() || pagerState.pageCount == 0) return
        viewModel.setSelectedRoom(roomChecklistList[pagerState.currentPage].id)
        viewModel.getLoadChecklist(roomChecklistList[pagerState.currentPage].id)
    }
}
