/*
 * Opens the task details screen with the hotel the list is currently filtered by, or with a null
 * id when no hotel filter is set.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

/**
 * Lambda class for add task button click.
 */
internal class AddTaskAction(
    private val fragment: MaintenanceIssueListV2Fragment
) : () -> Unit {
    override fun invoke() {
        val filterHotelSelected = fragment.viewModel.maintenanceIssuesState.value.filterHotelSelected
        fragment.goToDetails(hotelId = filterHotelSelected?.id)
    }
}
