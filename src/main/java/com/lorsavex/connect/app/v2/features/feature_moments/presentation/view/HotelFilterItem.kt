/*
 * Shows the hotel filter button in the moments filter row. The label is the selected hotel's name
 * after the fragment's `capitalizeFirstLetter`, or the generic site string when that call returns
 * null. Tapping the button runs `HotelFilterSelected`, which switches the view model to the HOTEL
 * filter and opens the bottom sheet in the given scope.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Filter button showing the selected hotel, or the generic site label when none is selected.
 */
@OptIn(ExperimentalMaterialApi::class)
class HotelFilterItem(
    private val fragment: MomentsListFragment,
    private val momentState: MomentsState,
    private val viewModel: MomentsViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The elvis fallback applies only when `capitalizeFirstLetter` returns null. A selected
        // hotel whose name yields null would also show the site label.
        val hotelFilterText = fragment.capitalizeFirstLetter(momentState.filterHotelSelected?.name)
            ?: fragment.getString(R.string.site)
        // `hasSelectedValue` depends on the selected hotel, not on the label text. A new click
        // handler is built on each recomposition.
        AlkFilterButton(
            labelText = hotelFilterText,
            hasSelectedValue = momentState.filterHotelSelected != null,
            onFilterClicked = HotelFilterSelected(viewModel, coroutineScope, modalBottomSheetState),
        )
    }
}
