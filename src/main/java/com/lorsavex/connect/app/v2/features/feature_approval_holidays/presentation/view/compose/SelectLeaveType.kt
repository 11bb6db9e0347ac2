/*
 * Click handler for a leave-type menu item that records the chosen type in shared state, closes
 * the dropdown, and tells the view model the new type for the requested date.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel

internal class SelectLeaveType(
    private val type: LeaveRequestType,
    private val viewModel: ApprovalHolidaysViewModel,
    private val requestedDate: RequestedDate,
    private val selectedItem: MutableState<LeaveRequestType>,
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        selectedItem.value = type
        expanded.value = false
        // The view model receives the same type as the local selection, keyed by the requested
        // date.
        viewModel.updateSelectedApprovalDateType(type, requestedDate)
    }
}
