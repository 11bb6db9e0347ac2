/*
 * Builds the leave-type dropdown with one menu item for each leave type that the view model's
 * current state offers. Each item is wired to select that type for the requested date and then
 * close the menu.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel

internal class LeaveTypeDropdownContent(
    private val viewModel: ApprovalHolidaysViewModel,
    private val requestedDate: RequestedDate,
    private val selectedItem: MutableState<LeaveRequestType>,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // The loop runs over the enum, not over the offered list, so items follow enum order. A
        // raw value listed twice still gives a single item, and an empty list gives no items.
        for (type: LeaveRequestType in LeaveRequestType.values().filter {
            viewModel.approvalHolidays.value.holidaysType.contains(it.rawValue())
        }) {
            // TPIL is only offered when the state explicitly lists "tpil"
            if (type !== LeaveRequestType.TPIL || viewModel.approvalHolidays.value.holidaysType.contains("tpil")) {
                DropdownMenuItem(
                    onClick = SelectLeaveType(type, viewModel, requestedDate, selectedItem, expanded),
                ) {
                    LeaveTypeItemText(type).Content()
                }
            }
        }
    }
}
