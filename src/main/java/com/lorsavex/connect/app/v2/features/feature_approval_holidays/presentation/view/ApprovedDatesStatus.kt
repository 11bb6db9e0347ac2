/*
 * Shows the approved-dates count as a status row with the approved icon and a success tint, or
 * shows nothing at all.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemStatus
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval

@Composable
fun ApprovedDatesStatus(approval: Approval) {
    val totalDates = approval.totalApprovedDates
    // takeIf turns 0 into null, so both a missing count and a count of zero hide the row, while a
    // count of 3 shows "3".
    if (totalDates?.takeIf { it != 0 } != null) {
        AlkRowItemStatus(
            title = approval.totalApprovedDates?.toString() ?: "0",
            icon = R.drawable.approvals_approved,
            tintColor = R.color.v3_success,
        )
    }
}
