/*
 * Opens a dropdown by setting its shared expanded flag, but only for a requested date whose status
 * is pending.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate

internal class ExpandIfPending(
    private val requestedDate: RequestedDate,
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Other statuses leave the flag as it is, so this never collapses an open menu.
        if (requestedDate.status == LeaveRequestStatusEnum.PENDING) {
            expanded.value = true
        }
    }
}
