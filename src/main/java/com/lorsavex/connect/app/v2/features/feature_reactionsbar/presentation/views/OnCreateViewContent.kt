/*
 * Builds the body of the reactions dialog: a header row showing the summed reaction count and the
 * fragment's icon tabs, then the table for the selected filter. The filter MutableState is shared
 * with the tab click handlers. Writing to it makes Compose read filter.value again and redraw the
 * table with the new selection. Every filter change here is paired with
 * fragment.restartCounters().
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

internal class OnCreateViewContent(
    private val fragment: ReactionListBottomDialogFragment,
    private val filter: MutableState<ReactionListBottomDialogFragment.TabSelected>
) {

    @Composable
    fun Content() {
        Column {
            // horizontalScroll lets the header scroll sideways when the total text and the tabs
            // together are wider than the available width.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
            ) {
                // The list holds exactly one item, the header row, so there is no per-reaction
                // iteration here.
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Total of all reaction counters; tapping it resets the filter to TOTAL
                        Text(
                            fragment.getString(R.string.total) + ": " + (fragment.likes + fragment.hearts
                                .plus(fragment.clap).plus(fragment.laugh)
                                .plus(fragment.light).plus(fragment.pray).plus(fragment.unknown)),
                            modifier = Modifier.clickable {
                                // Follows the same order as TabComposableClickAction: first set
                                // the filter, then restart the counters.
                                filter.value = ReactionListBottomDialogFragment.TabSelected.TOTAL
                                fragment.restartCounters()
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        fragment.IconTabs()
                    }
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            // filter.value is read during composition, so any write to the shared state, from the
            // total label or a tab, recomposes this call with the new selection.
            fragment.tableContent(filter.value)
        }
    }
}
