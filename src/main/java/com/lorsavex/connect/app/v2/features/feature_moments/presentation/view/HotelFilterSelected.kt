package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Inform the view model that the hotel filter was selected and show the filter
 * selection sheet.
 *
 * @param viewModel The view model of the moments screen.
 * @param coroutineScope The coroutine scope used to launch the show animation.
 * @param modalBottomSheetState The modalBottomSheetState is a state object that keeps track
 *                              of the state of the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
class HotelFilterSelected(
    private val viewModel: MomentsViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : Function1<String, Unit> {
    /**
     * The view model learns the hotel filter first, then the sheet opens, so the sheet content can
     * follow the active filter.
     */
    override fun invoke(filterText: String) {
        viewModel.onFilterChanged(MomentsFilter.HOTEL)
        // show() suspends for the opening animation. If coroutineScope is cancelled, the sheet
        // never appears.
        coroutineScope.launch {
            modalBottomSheetState.show()
        }
    }
}
