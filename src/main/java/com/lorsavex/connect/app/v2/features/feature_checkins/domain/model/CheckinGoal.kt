/*
 * Data holder tying one check-in goal to employee and appraiser answers typed by the GraphQL
 * enums.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

import com.lorsavex.connect.app.graphql.type.CheckInGoalAppraiserAnswerType
import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType

/**
 * Answers left unset default to pending but stay nullable.
 */
data class CheckinGoal(
    var id: String,
    var goal: String?,
    var employeeAnswer: CheckInGoalEmployeeAnswerType? = CheckInGoalEmployeeAnswerType.EMPLOYEE_PENDING,
    var appraiserAnswer: CheckInGoalAppraiserAnswerType? = CheckInGoalAppraiserAnswerType.APPRAISER_PENDING
)
