/*
 * Draws the status chip, whose label follows the completed flag in the state passed in at
 * construction. Taps go to ScrollableFilterStatusClick with the same view model and callback.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel

// Status filter chip; always shown as selected.
internal class ScrollableFilterStatusItem(
    private val state: MaintenanceIssuesState,
    private val viewModel: MaintenanceIssuesViewModel,
    private val openModalFilter: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // When selectedCompleted is true the chip shows the completed string, and when false the
        // pending one. Since the flag is a plain Boolean, one of the two always applies, so there
        // is no neutral label.
        AlkFilterButton(
            labelText = stringResource(
                id = if (state.selectedCompleted) R.string.completed else R.string.pending,
            ),
            hasSelectedValue = true,
            onFilterClicked = ScrollableFilterStatusClick(viewModel, openModalFilter),
        )
    }
}
