/*
 * Lists the issue filter kinds, from status and assignment through hotel, priority and category,
 * plus NONE.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

enum class IssuesFilter {
    NONE,
    STATUS,
    ONLY_ASSIGNED,
    ASSIGNEES,
    LOCATION,
    DUE_DATE,
    DEPARTMENT,
    HOTEL,
    PRIORITY,
    CATEGORY,

}
