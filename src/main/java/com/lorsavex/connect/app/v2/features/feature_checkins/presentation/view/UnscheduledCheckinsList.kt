/*
 * Shows the unscheduled check-ins from the shared checkins state as a paginated list, building
 * each row from the fragment's view model, fragment manager and activity. Reaching the list's end
 * asks for more only when no load is running.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.compose.UnscheduledItem
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

class UnscheduledCheckinsList(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsFragment
)  {

    @Composable
    operator fun invoke(){
        // The !! throws if unscheduledCheckIns is null, so the state must hold a list before this
        // runs.
        val unscheduledCheckIns = checkinsStates.value.unscheduled.unscheduledCheckIns!!
        AlkPaginatedList(
            items = unscheduledCheckIns,
            itemContent = { item ->
                UnscheduledItem(item, fragment.viewModel, fragment.parentFragmentManager, fragment.requireActivity())
            },
            isLoadingFromState = checkinsStates.value.isLoadingMore,
            onReachEndOfList = {
                if (!checkinsStates.value.isLoadingMore) {
                    // The isLoadingMore check above keeps repeated end-of-list callbacks from
                    // starting overlapping requests.
                    fragment.viewModel.getMoreUnscheduledCheckins()
                }
            }
        )
    }
}
