package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

private class OpenCarouselIfReady(
	private val fragment: MaintenanceIssueDetailV2Fragment,
	private val issuesState: State<MaintenanceIssuesState>
) : (Int) -> Unit {
	override fun invoke(index: Int) {
		val currentIssue = issuesState.value.currentIssue
		val newList = currentIssue?.attachments
		// Opens only when every attachment is LORSAVEX or ATTACHED. A null issue or attachment list
		// returns early, but an empty list passes.
		if (newList?.all { it.status == File.Status.LORSAVEX || it.status == File.Status.ATTACHED } != true) return
		
		fragment.hideKeyboard(fragment.requireView())
		fragment.openCarrousel(issuesState.value, index)
	}
}
