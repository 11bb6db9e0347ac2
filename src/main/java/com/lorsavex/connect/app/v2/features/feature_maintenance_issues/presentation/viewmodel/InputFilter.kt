/*
 * Names which input picker is active: none, assignees, due date or reason.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

enum class InputFilter {
    NONE,
    ASSIGNEES,
    DUEDATE,
    REASON
}
