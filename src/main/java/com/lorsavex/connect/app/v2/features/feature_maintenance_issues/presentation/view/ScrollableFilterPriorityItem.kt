/*
 * Draws the priority chip with a fixed localized label. Only its highlighted state depends on the
 * state passed in at construction, and taps go to ScrollableFilterPriorityClick.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel

// Priority filter chip; selected when at least one priority is chosen.
internal class ScrollableFilterPriorityItem(
    private val state: MaintenanceIssuesState,
    private val viewModel: MaintenanceIssuesViewModel,
    private val openModalFilter: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The == true check makes a null selectedPrio count as unselected. An empty collection
        // also leaves the chip unhighlighted, while a collection holding one priority highlights
        // it.
        AlkFilterButton(
            labelText = stringResource(id = R.string.priority),
            hasSelectedValue = state.selectedPrio?.isNotEmpty() == true,
            onFilterClicked = ScrollableFilterPriorityClick(viewModel, openModalFilter),
        )
    }
}
