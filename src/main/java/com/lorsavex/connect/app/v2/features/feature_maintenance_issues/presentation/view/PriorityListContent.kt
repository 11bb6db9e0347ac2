package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.lazy.LazyListScope

import com.lorsavex.connect.app.graphql.type.DtTaskPriority
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

/**
 * Shows the issue priorities as chips and lets you pick one
 *
 * @param fragment the [MaintenanceIssueDetailV2Fragment] that contains it.
 * */
internal class PriorityListContent(
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueDetailV2Fragment
) {
    /**
     * The list with priorities content
     */
    fun LazyListScope.Content() {
        // The $UNKNOWN constant is skipped, so only real priorities get a chip, in declaration
        // order.
        DtTaskPriority.values().forEach { priority ->
            if (priority != DtTaskPriority.`$UNKNOWN`) {
                item {
                    fragment.run {
                        PriorityItemContent(
                            state,
                            fragment,
                            priority,
                        ).apply {
                            // this@item is the LazyItemScope that Content needs; a plain this here
                            // would be the PriorityItemContent.
                            this@item.Content()
                        }
                    }
                }
            }
        }
    }
}
