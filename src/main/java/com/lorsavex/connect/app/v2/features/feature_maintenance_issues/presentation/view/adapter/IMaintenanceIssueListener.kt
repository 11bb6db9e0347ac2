/*
 * Callbacks an adapter can invoke for the check, task, due date or assignees of a RoomIssue, each
 * receiving that RoomIssue.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.adapter

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

interface IMaintenanceIssueListener {
    fun onCheckClicked(roomIssue: RoomIssue)
    fun onTaskClicked(roomIssue: RoomIssue)
    fun onDueDateClicked(roomIssue: RoomIssue)
    fun onAssigneesClicked(roomIssue: RoomIssue)
}
