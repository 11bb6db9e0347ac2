/*
 * Two counts, pending and reviewed, both defaulting to zero when omitted.
 */
package com.lorsavex.connect.app.v2.feature_schedule.domain.model

data class LeaveBalances(
    val pending: Int = 0,
    val reviewed: Int = 0
)
