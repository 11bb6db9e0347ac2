/*
 * Fills the priority dropdown with one item per priority value. Each item gets its own
 * SelectPriority click handler that shares this fragment and these state flags, and each item's
 * row is drawn by PriorityMenuItemContent.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.graphql.type.DtTaskPriority

internal class PriorityMenuContent(
    private val fragment: TaskFilterFragment,
    private val emptyPrio: MutableState<Boolean>,
    private val isPrioMenuOpen: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        for (priority in DtTaskPriority.values()) {
            // The `$UNKNOWN` placeholder gets no item, so it can never be picked from this menu.
            if (priority != DtTaskPriority.`$UNKNOWN`)
                DropdownMenuItem(
                    onClick = SelectPriority(priority, fragment, emptyPrio, isPrioMenuOpen)
                ) {
                    with(PriorityMenuItemContent(fragment, priority)) { invoke() }
                }
        }
    }

}
