/*
 * Draws the category chip from the state object passed in at construction. Taps go to a
 * ScrollableFilterCategoryClick that is built with the same view model and callback.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesViewModel

// Category filter chip showing the selected category's name, if any.
internal class ScrollableFilterCategoryItem(
    private val state: MaintenanceIssuesState,
    private val viewModel: MaintenanceIssuesViewModel,
    private val openModalFilter: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        AlkFilterButton(
            labelText = if (state.selectedCategory != null) {
                // A selected category whose name is null shows an empty label. A category named
                // "Plumbing" shows "Plumbing" and is highlighted. With no selection, the chip
                // shows the localized category text and is not highlighted.
                state.selectedCategory?.name ?: ""
            } else {
                stringResource(R.string.category)
            },
            hasSelectedValue = state.selectedCategory != null,
            onFilterClicked = ScrollableFilterCategoryClick(viewModel, openModalFilter),
        )
    }
}
