/*
 * Three states for approval requests: idle, error or ok.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel

enum class ApprovalRequestsStatus {
    IDLE, ERROR, OK
}
