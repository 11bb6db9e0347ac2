/*
 * Handles a tap in the room filter list, either applying the tapped room or clearing the filter.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class RoomFilterClick(
    private val fragment: MaintenanceIssueListV2Fragment,
    private val issuesState: State<MaintenanceIssuesState>,
) : (Any) -> Unit {
    override fun invoke(room: Any) {
        // Items arrive as Any; anything that is not a FilterOption is ignored and the filter stays
        // unchanged.
        val option = room as? FilterOption
        if (option != null) {
            // Tapping the already selected room clears the filter.
            if (this.issuesState.value.selectedRoom == room) {
                this.fragment.viewModel.onRoomFilterApplied(null)
            } else {
                // Otherwise a Room is built from the option's id and name and passed on as the new
                // filter.
                this.fragment.viewModel.onRoomFilterApplied(Room(option.id, option.name))
            }
        }
    }
}
