/*
 * Maps GraphQL query results to domain models by serializing each with Gson to JSON and reading
 * that JSON back as the target class, so properties match by name and JSON fields without a match
 * are ignored.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.data

import com.lorsavex.connect.app.graphql.GetHolidayApprovalCountQuery
import com.lorsavex.connect.app.graphql.GetHolidayApprovalQuery
import com.lorsavex.connect.app.graphql.GetHolidayApprovalsQuery
import com.lorsavex.connect.app.graphql.GetRosterNotesQuery
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RosterNotes
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.UserOnLeaveRequest
import com.google.gson.Gson

/**
 * A new Gson instance is created on every call, here and in the other mappers.
 */
fun GetHolidayApprovalQuery.LeaveRequest.toApproval(): Approval {
    val gson =  Gson();
    return gson.fromJson(gson.toJson(this),Approval::class.java)

}

/**
 * Converts the whole nodes() list at once into an Array<Approval>, then spreads it into a List.
 */
fun GetHolidayApprovalsQuery.LeaveRequests.toApprovals(): List<Approval> {
    val gson =  Gson()
    val listApprovals = gson.fromJson(gson.toJson(this.nodes()),Array<Approval>::class.java)
    return listOf(*listApprovals)
}

fun GetRosterNotesQuery.RosterNote.toRosterNotes(): RosterNotes {
    val gson =  Gson();
    return gson.fromJson(gson.toJson(this),RosterNotes::class.java)
}

fun GetHolidayApprovalCountQuery.UserOnLeaveRequest.toUserOnLeaveRequest(): UserOnLeaveRequest{
    val gson =  Gson();
    return gson.fromJson(gson.toJson(this),UserOnLeaveRequest::class.java)
}
