/*
 * Shows the pending-dates count as a status row with the pending icon and a warning tint, or shows
 * nothing at all.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemStatus
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval

@Composable
fun PendingDatesStatus(approval: Approval) {
    val totalDates = approval.totalPendingDates
    // A null count and a zero count both become null after takeIf, which hides the row, while a
    // count of 5 shows "5".
    if (totalDates?.takeIf { it != 0 } != null) {
        AlkRowItemStatus(
            title = approval.totalPendingDates?.toString() ?: "0",
            icon = R.drawable.approvals_pending,
            tintColor = R.color.v3_warning,
        )
    }
}
