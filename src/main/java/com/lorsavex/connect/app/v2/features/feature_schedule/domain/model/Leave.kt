/*
 * Models one leave request with its id, note, request type, overall status and requested dates.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import java.io.Serializable

/**
 * requestedDates has no default, so each construction must supply it.
 */
data class Leave(
    var id: String = "",
    var note : String = "",
    var requestType : LeaveRequestType? = LeaveRequestType.VACATION,
    var overallStatus : LeaveRequestDefinitionOverallStatusEnum? = null,
    var requestedDates : RequestedDates
) : Serializable
