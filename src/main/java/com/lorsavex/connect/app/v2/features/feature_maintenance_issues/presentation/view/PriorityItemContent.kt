/*
 * Renders one lazy-list item as the chip for a single priority. The fragment supplies the label,
 * taken from the enum name, and the chip colors. A click goes through PriorityChipClickAction,
 * which stores that priority. State is only read here, so the dimming follows currentIssue on each
 * recomposition.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class PriorityItemContent(
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val priority: DtTaskPriority
) {
    @Composable
    fun LazyItemScope.Content() {
        // The chip of the current priority is fully opaque, the others are dimmed
        val alpha =
            if (state.currentIssue?.priority == priority) 1f else 0.5f
        val label = fragment.capitalizeFirstLetter(priority.name)
        val color = fragment.getPriorityColor(priority)
        // The background color and the text color are looked up separately for the same priority.
        val textColor = fragment.getPriorityTextColor(priority)
        // prioChip is called with the fragment as receiver.
        fragment.run {
            prioChip(
                label,
                color,
                textColor,
                alpha,
                PriorityChipClickAction(
                    fragment = fragment,
                    priority,
                ),
            )
        }
    }
}
