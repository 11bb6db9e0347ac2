/*
 * Draws the delete option for a swipeable issue row. Tapping it stores the issue as the selected
 * one in the fragment's view model, sets showDialog to true, and then calls onChildClick.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.swipeable_items.SwipeableSingleOption
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

internal class SwipeableDeleteContent(
    private val issue: RoomIssue,
    private val fragment: MaintenanceIssueListV2Fragment,
) {
    // Swipe option that asks for confirmation before deleting the issue
    @Composable
    operator fun invoke(onChildClick: () -> Unit) {
        // When an issue cannot be deleted, nothing is emitted, so its row shows no delete option.
        if (issue.canBeDeleted) {
            // The delete background fills the full height except for 28 dp left bare at the
            // bottom. The selection is stored before showDialog is set, so the issue is already
            // recorded when the flag changes.
            SwipeableSingleOption(
                modifier =
                    Modifier
                        .fillMaxHeight()
                        .padding(bottom = 28.dp)
                        .background(colorResource(R.color.v3_swipeable_delete_background)),
                onClick = {
                    fragment.viewModel.setSelectedIssue(issue)
                    fragment.viewModel.showDialog.value = true
                    onChildClick()
                },
            )
        }
    }
}
