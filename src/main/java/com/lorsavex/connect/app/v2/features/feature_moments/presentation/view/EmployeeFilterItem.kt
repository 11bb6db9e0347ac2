/*
 * Renders the employee chip of the moments filter row, with its label and highlight taken from
 * MomentsState. A click first makes EMPLOYEE the active filter in the view model and then opens
 * the modal bottom sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EmployeeFilterItem(
	private val fragment: MomentsListFragment,
	private val momentState: MomentsState,
	private val viewModel: MomentsViewModel,
	private val coroutineScope: CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState
) {
	@Composable
	operator fun invoke(item: LazyItemScope) {
		// When capitalizeFirstLetter returns null for the selected employee's name, the employee
		// string resource is shown instead; the highlight follows applyEmployee.
		AlkFilterButton(
			labelText = fragment.capitalizeFirstLetter(momentState.filterEmployeeSelected?.name) ?: fragment.getString(
				R.string.employee), hasSelectedValue = momentState.applyEmployee,
			onFilterClicked = {
				viewModel.onFilterChanged(MomentsFilter.EMPLOYEE)
				coroutineScope.launch { modalBottomSheetState.show() }
			}
		)

	}

}
