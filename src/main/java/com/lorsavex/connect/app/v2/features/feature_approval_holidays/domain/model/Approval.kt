/*
 * Holds one holiday approval request as mutable, mostly nullable properties that Gson can fill
 * from query results.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import java.util.Date

/**
 * All parameters have defaults, so a no-argument constructor exists; fromDate and toDate start at
 * construction time, usersOnConflict empty and conflictCount zero.
 */
data class Approval (
    var id: String? = null,
    var user: User? = null,
    var fromDate: Date? = Date(),
    var toDate: Date?= Date(),
    var note: String? = null,
    var totalApprovedDates: Int? = null,
    var totalDeclinedDates: Int? = null,
    var totalPendingDates: Int? = null,
    var overallStatus: LeaveRequestDefinitionOverallStatusEnum? = null,
    var requestedDates: RequestedDateNode? = null,
    var usersOnConflict: List<UserOnLeaveRequest> = emptyList(),
    var conflictCount: Int=0,
    var rosterNotes: List<RosterNotes>? = emptyList()
    )
