/*
 * Defines three filter choices: status, requested date and department.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel

enum class ApprovalHolidayFilter {
    STATUS, REQUESTED_DATE, DEPARTMENT
}
