/*
 * Draws one issue row by delegating to the fragment's swipeableIssue and passing the issue through
 * unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

internal class SwipeableIssueItem(private val fragment: MaintenanceIssueListV2Fragment) {
    @Composable
    operator fun invoke(issue: RoomIssue) {
        this.fragment.swipeableIssue(issue)
    }
}
