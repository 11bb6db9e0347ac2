/*
 * Builds the Compose row for one maintenance issue. The room, due date and assignees are turned
 * into display strings and passed to content pieces in AlkRowItem. Tapping the row opens the
 * issue's details with the hotel selected in the filter.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.date.string.formatDate
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.RoomIssue

internal class SwipeableIssueRowContent(
    private val issue: RoomIssue,
    private val fragment: MaintenanceIssueListV2Fragment,
) {
    @Composable
    operator fun invoke() {
        // Room name, followed by the inventory name when there is one
        var roomName = issue.room.name
        val inventoryName = issue.inventory?.name
        // A null or empty inventory name leaves the room name unchanged. For example, room "101"
        // with inventory "Minibar" becomes "101 | Minibar".
        if (inventoryName != null && !inventoryName.isEmpty()) {
            roomName += " | ${issue.inventory?.name}"
        }

        val dueDate = issue.dueDate
        // When there is no due date, a dash is shown instead of a formatted date.
        val formattedDueDate = if (dueDate != null) formatDate(dueDate) else "-"
        // A null or empty assignee list shows a dash. Otherwise the names are joined with
        // joinToString's default comma-space separator.
        val assigneesVal =
            if (issue.assignees.isNullOrEmpty()) {
                "-"
            } else {
                issue.assignees.joinToString(
                    transform = ::SwipeableIssueAssigneeName,
                )
            }
        // On tap, hotelId is null when no hotel is selected in the filter state.
        AlkRowItem(
            title = issue.name,
            titleContent = IssueTitleContent(issue = issue, fragment = fragment),
            contentList =
                listOfNotNull(
                    IssueRoomContent(roomName),
                    IssueDueContent(formattedDueDate),
                    {
                        AlkRowItemText(
                            fieldName = stringResource(R.string.assignees),
                            fieldContent = assigneesVal,
                            contentMapping = IssueAssigneesContent(issue),
                        )
                    },
                ),
            onItemClick = {
                val hotel = fragment.viewModel.maintenanceIssuesState.value.filterHotelSelected
                fragment.goToDetails(
                    issueId = issue.id,
                    hotelId = hotel?.id,
                )
            },
        )
    }
}

/**
 * A null assignee or a null name part becomes an empty string, so a null assignee gives a single
 * space.
 */
private fun SwipeableIssueAssigneeName(assignee: User?) =
    "${assignee?.firstName ?: ""} ${assignee?.lastName ?: ""}"
