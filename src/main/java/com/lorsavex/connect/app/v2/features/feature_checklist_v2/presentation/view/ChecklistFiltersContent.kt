/*
 * Builds the header drawn above the checklist list: a search input, then the scrollable filters,
 * with fixed spacers around them. The field shows the search text from the delegate's current
 * value, while the filters receive the passed-in snapshot and the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

import kotlinx.coroutines.CoroutineScope

/**
 * Search field and filters shown above the list.
 */
internal class ChecklistFiltersContent(
    private val fragment: ChecklistsFragment,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val checklistsState: ChecklistsState,
    private val checklistStateDelegate: State<ChecklistsState>,
) {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(12.dp))
        // Typed text goes to ChecklistSearchChangedHandler and on to the view model. A missing
        // search text shows an empty field, not a placeholder error.
        AlkSearchInput(
            searchText = checklistStateDelegate.value?.searchText ?: "",
            placeholder = stringResource(R.string.search),
            onTextChanged = ChecklistSearchChangedHandler(fragment),
        )
        Spacer(Modifier.height(8.dp))
        fragment.scrollableFilters(
            scope,
            modalBottomSheetState,
            checklistsState,
            fragment.viewModel,
        )
        Spacer(Modifier.height(12.dp))
    }
}
