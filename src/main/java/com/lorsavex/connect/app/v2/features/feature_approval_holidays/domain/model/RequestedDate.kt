/*
 * Describes one requested leave day: its status, type, HR notes, date and hours. The hours are
 * stored both as a number and as text.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model

import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import java.util.Date

/**
 * New instances start as pending vacation with zero hours. Nothing here keeps noOfHours and
 * noOfHoursString in sync.
 */
data class RequestedDate (
    var id: String? = null,
    var status: LeaveRequestStatusEnum? = LeaveRequestStatusEnum.PENDING,
    var notesFromHr: NotesFromHr? = null,
    var requestDay: Date? = null,
    var requestType: LeaveRequestType? = LeaveRequestType.VACATION,
    var noOfHours: Double? = 0.0,
    var noOfHoursString: String = "0"
){

}
