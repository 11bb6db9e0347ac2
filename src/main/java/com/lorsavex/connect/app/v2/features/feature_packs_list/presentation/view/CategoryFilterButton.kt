/*
 * Draws the category filter chip: the label and selected flag come from the shared UI state, and a
 * click goes through CategoryFilterClick, which marks CATEGORY as the filter being edited before
 * opening the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListUIState
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import kotlinx.coroutines.Job

internal class CategoryFilterButton(
    private val uiPackState: State<PacksListUIState>,
    private val packsListViewModel: PacksListViewModel,
    private val openSheet: () -> Job
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading uiPackState.value during composition makes the chip recompose when the state
        // changes; a null category or a null description falls back to the resource label.
        val text = uiPackState.value.filterPackCategory?.description?.beautifulPrint()
            ?: stringResource(R.string.packs_filter_category)
        AlkFilterButton(
            labelText = text,
            hasSelectedValue = uiPackState.value.filterPackCategory != null,
            onFilterClicked = CategoryFilterClick(packsListViewModel, openSheet)
        )
    }
}
