/*
 * Opens the filter bottom sheet. Each call launches a coroutine that first switches the view
 * model's filter to REASON and then shows the modal sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.InputFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ShowFilterSheet(
	private val coroutineScope: CoroutineScope,
	private val fragment: MaintenanceIssueDetailV2Fragment,
	private val modalBottomSheetState: ModalBottomSheetState
) : (MaintenanceIssuesState) -> Unit {
	override fun invoke(it: MaintenanceIssuesState) {
		coroutineScope.launch {
			// The filter changes before show() is called; show() is a suspend call, which is why
			// both steps run inside launch.
			fragment.viewModel.onFilterChanged(InputFilter.REASON)
			modalBottomSheetState.show()
		}
	}
}
