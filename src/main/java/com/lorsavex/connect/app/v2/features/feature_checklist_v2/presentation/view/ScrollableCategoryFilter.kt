/*
 * Renders the category chip of the checklist filter row. Its label reflects the current category
 * filter, and it is marked as selected while a category is applied. Tapping it sets the CATEGORY
 * filter kind on the view model, then opens the shared bottom sheet in a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistModalFilter
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollableCategoryFilter(
    private val viewModel: ChecklistsViewModel,
    private val checklistState: ChecklistsState,
    private val fragment: ChecklistsFragment,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The label comes from the filter name: underscores become spaces and only the first
        // character is uppercased, so a name "water_change" yields "Water change". With no
        // category filter set, it falls back to the localized category string from the fragment.
        // The itemScope parameter is not used.
        AlkFilterButton(
            labelText = (checklistState.categoryFilter?.name?.replace(oldValue = "_", newValue = " ")
                ?.capitalize() ?: fragment.getString(R.string.category)),
            hasSelectedValue = checklistState.applyCategory,
            onFilterClicked = {
                viewModel.onFilterChanged(value = ChecklistModalFilter.CATEGORY)
                coroutineScope.launch { modalBottomSheetState.show() }
            }
        )
    }
}
