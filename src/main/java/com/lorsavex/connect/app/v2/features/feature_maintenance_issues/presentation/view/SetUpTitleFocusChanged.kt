/*
 * Focus listener for the title field. Gaining focus puts the view model into title-editing mode,
 * and losing focus changes nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.ui.focus.FocusState

internal class SetUpTitleFocusChanged(
    private val fragment: MaintenanceIssueDetailV2Fragment
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            fragment.viewModel.isEditingTitle(true)
        }
    }
}
