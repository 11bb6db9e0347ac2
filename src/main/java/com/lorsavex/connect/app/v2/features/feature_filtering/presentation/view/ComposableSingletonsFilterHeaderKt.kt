/*
 * Holds one composable lambda that renders the filter header with a fixed list of five filters.
 * Only Completed carries a value, a single true status.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter

object ComposableSingletons_FilterHeaderKt {
    /**
     * Both callbacks are no-ops, so deleting a filter or tapping a badge leaves the list as it is.
     * Room and Category get empty mutable lists, while DueDate and Priority use their defaults.
     */
    internal val sampleFilterHeader: @Composable () -> Unit = {
        FilterHeader(
            filters = listOf(
                Filter.Completed(
                    status = mutableListOf(true)
                ), Filter.DueDate(), Filter.Room(mutableListOf()), Filter.Category(mutableListOf()), Filter.Priority()
            ),
            modifier = Modifier.fillMaxWidth(),
            onFilterDelete = {},
            onBadgeFilterClicked = {}
        )
    }
}
