/*
 * Six states: loading, two loading-error kinds, generic error, empty, filled.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel

enum class ApprovalHolidayStatus {
    LOADING, ERROR_LOADING, ERROR_LOADING_MORE , ERROR, EMPTY, FILLED
}
