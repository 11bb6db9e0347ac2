/*
 * Draws one pager page. It finds the room checklist for the page's index in the dashboard state
 * and passes it to ChecklistScreen, along with the activity, the full room list, the state and the
 * view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

internal class RoomChecklistsPageContent(
    private val roomChecklistList: List<RoomChecklist>,
    private val pagerState: PagerState,
    private val state: State<MaintenanceDashboardState>,
    private val activity: Activity,
    private val viewModel: MaintenanceRoomsDashboardViewModel
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // Nothing is drawn while there are no rooms or the pager has no pages.
        if (roomChecklistList.isEmpty() || pagerState.pageCount == 0) return

        // The room is looked up by id in the state's selected item, so the page shows the state's
        // copy and not the list entry. For room ids [a, b] and index 1, it searches for b.
        val roomChecklist = state.value.selectedItem
            ?.roomChecklists
            ?.find { it.id == roomChecklistList[index].id }

        roomChecklist?.let { checklist ->
            ChecklistScreen(
                checklist,
                activity,
                roomChecklistList,
                state,
                viewModel
            )
        }
    }
}
