/*
 * Renders the search box and the scrollable filter chips at the top of the moments list. Typed
 * text goes to the view model's setFilterQuery, and the box shows filterQuery from the observed
 * state. The filters get the same state, plus the coroutine scope and bottom sheet state, so they
 * can open the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

import kotlinx.coroutines.CoroutineScope

internal class MomentsFilterSection(
    private val fragment: MomentsListFragment,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val momentsState: State<MomentsState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Spacer(modifier = Modifier.height(12.dp))
        AlkSearchInput(
            searchText = momentsState.value.filterQuery,
            onSearchTextChanged = {
                fragment.viewModel.setFilterQuery(it)
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Reading momentsState.value here recomposes this section whenever the state changes, so
        // the filters always get the current values.
        fragment.scrollableFilters(
            coroutineScope = coroutineScope,
            modalBottomSheetState = modalBottomSheetState,
            momentState = momentsState.value,
            viewModel = fragment.viewModel
        )
        Spacer(modifier = Modifier.width(12.dp))
        Spacer(modifier = Modifier.height(12.dp))
    }
}
