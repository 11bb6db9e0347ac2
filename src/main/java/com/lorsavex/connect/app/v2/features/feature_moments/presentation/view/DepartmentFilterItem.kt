/*
 * Renders the department chip of the moments filter row as an AlkFilterButton whose label and
 * highlight come from MomentsState, and hands its clicks to a DepartmentFilterClick built from the
 * same view model, coroutine scope and bottom sheet state.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The state is taken once at construction, so the label and highlight reflect only the snapshot
 * this instance was built with.
 */
internal class DepartmentFilterItem(
	private val fragment: MomentsListFragment,
	private val momentState: MomentsState,
	private val viewModel: MomentsViewModel,
	private val coroutineScope: CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState
) {
	@Composable
	operator fun invoke(item: LazyItemScope) {
		// The label is the capitalized name of the selected department, or the department string
		// resource when capitalizeFirstLetter yields null; the highlight follows applyDepartment.
		AlkFilterButton(
			labelText = fragment.capitalizeFirstLetter(momentState.filterDepartmentSelected?.name) ?: fragment.getString(
				R.string.department), hasSelectedValue = momentState.applyDepartment,
			onFilterClicked = DepartmentFilterClick(
				viewModel = viewModel,
				coroutineScope = coroutineScope,
				modalBottomSheetState = modalBottomSheetState
			)
		)

	}

}
