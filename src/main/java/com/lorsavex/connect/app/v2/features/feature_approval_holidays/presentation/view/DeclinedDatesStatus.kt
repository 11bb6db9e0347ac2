/*
 * Shows the declined-dates count as a status row with the declined icon and an error tint, or
 * shows nothing at all.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemStatus
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval

@Composable
fun DeclinedDatesStatus(approval: Approval) {
    val totalDates = approval.totalDeclinedDates

    // A null count and a zero count both become null after takeIf, which hides the row, while a
    // count of 2 shows "2".
    if (totalDates?.takeIf { it != 0 } != null) {
        AlkRowItemStatus(
            title = approval.totalDeclinedDates?.toString() ?: "0",
            icon = R.drawable.approvals_declined,
            tintColor = R.color.v3_error,
        )
    }
}
