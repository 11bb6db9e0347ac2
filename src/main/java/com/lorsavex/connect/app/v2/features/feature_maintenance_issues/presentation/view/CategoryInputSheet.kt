/*
 * Builds the category sheet body: a column that hosts the category filter list only once the state
 * holds a selected hotel. The filter receives a Hilt view model, the shared list state, the
 * current category id to mark, a selection callback that updates the fragment's view model and
 * closes the menu, and a dismiss callback that also closes it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.view.MaintenenaceIssueCategoryLocationFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.maintenanceissuecategory.viewmodel.MaintenanceTaskCategoryFilteringViewModel

// Bottom sheet content listing the categories; only shown once a hotel is selected
internal class CategoryInputSheet(
    private val state: MaintenanceIssuesState,
    private val listState: LazyListState,
    private val isCategoryMenuOpen: MutableState<Boolean>,
    private val fragment: MaintenanceIssueDetailV2Fragment,
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // The bottom padding is a fixed 2 dp plus the navigation bar inset, so the last row clears
        // the system bar; for example, a 48 dp inset gives 50 dp in all.
        Column(
            modifier = Modifier
                .padding(bottom = 2.dp)
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no selected hotel, the column renders with no children.
            if (state.filterHotelSelected != null) {
                // hiltViewModel scopes the view model to the current ViewModelStoreOwner, so the
                // same instance is returned across recompositions.
                val viewModel: MaintenanceTaskCategoryFilteringViewModel = hiltViewModel()
                // A null selected category passes a null id.
                val selectedCategoryId = state.selectedCategory?.id
                // This callback is not remembered, so unlike onDismiss a new object is made on
                // every recomposition.
                val onCategorySelected = CategoryOptionSelected(fragment, isCategoryMenuOpen)
                val onDismiss = remember(isCategoryMenuOpen) { CategoryFilterDismiss(isCategoryMenuOpen) }
                MaintenenaceIssueCategoryLocationFilter(
                    viewModel,
                    listState,
                    selectedCategoryId,
                    onCategorySelected,
                    onDismiss,
                )
            }
        }
    }

}
