/*
 * Moves the dashboard on to the next incomplete room. It clears the room-completed flag, selects
 * and loads that room through the view model, then animates the pager to its page.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Selects the next incomplete room, loads its checklist and scrolls the pager to it
 */
internal class SelectNextIncompleteRoom(
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val roomChecklistList: List<RoomChecklist>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        viewModel.updateRoomCompleted(false)
        // A null next id leaves only the cleared completed flag.
        viewModel.getNextIncompleteRoomId()?.let { nextId ->
            viewModel.setSelectedRoom(nextId)
            viewModel.getLoadChecklist(nextId)
            // The page index is nextId's position in roomChecklistList, so pager pages must follow
            // that list's order. indexOfFirst yields -1 when no entry matches.
            val index = roomChecklistList.indexOfFirst { it.id == nextId }
            // Animate scroll to next room
            coroutineScope.launch {
                // The scroll runs in a coroutine, so invoke returns before the animation starts or
                // ends.
                pagerState.animateScrollToPage(index)
            }
        }
    }
}
