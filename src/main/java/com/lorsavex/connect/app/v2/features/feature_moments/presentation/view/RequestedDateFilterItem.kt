/*
 * Renders the requested-date chip of the moments filter row, with its text built by the fragment's
 * textRequestFilter from the current state. A click makes REQUESTED_DATE the active filter in the
 * view model and then opens the modal bottom sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RequestedDateFilterItem(
	private val fragment: MomentsListFragment,
	private val momentState: MomentsState,
	private val viewModel: MomentsViewModel,
	private val coroutineScope: CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState
) {
	@Composable
	operator fun invoke(item: LazyItemScope) {
		AlkFilterButton(
			labelText = fragment.textRequestFilter(momentState),
			hasSelectedValue = true,
			onFilterClicked = {
				viewModel.onFilterChanged(MomentsFilter.REQUESTED_DATE)
				coroutineScope.launch { modalBottomSheetState.show() }

			})
	}

}
