/*
 * Builds the site chip label through the fragment's capitalizeFirstLetter helper. A tap only runs
 * the modal callback and does not change the view model's active filter.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel

// Site filter chip; falls back to the generic "site" label when no hotel is selected.
internal class ScrollableFilterHotelItem(
    private val fragment: MaintenanceIssueListV2Fragment,
    private val state: MaintenanceIssuesState,
    private val viewModel: MaintenanceIssuesViewModel,
    private val openModalFilter: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // If the helper returns null, the label falls back to the fragment's site string.
        // Highlighting depends only on whether a hotel is selected, not on which label was used.
        val label = fragment.capitalizeFirstLetter(state.filterHotelSelected?.name)
            ?: fragment.getString(R.string.site)
        AlkFilterButton(
            labelText = label,
            hasSelectedValue = state.filterHotelSelected != null,
            onFilterClicked = { openModalFilter() },
        )
    }
}
