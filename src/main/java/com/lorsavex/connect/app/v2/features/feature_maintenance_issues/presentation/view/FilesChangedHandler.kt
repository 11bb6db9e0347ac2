/*
 * Callback for a new file list from the file picker. It ignores a list equal to the last one,
 * stores the new list in the shared MutableState, and marks the issue as editing. It appends a
 * non-empty list in a coroutine, then focuses the title field when the current issue has no name.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilesChangedHandler(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val coroutineScope: CoroutineScope,
    private val titleRequester: FocusRequester,
    private val previousData: MutableState<List<File>>,
    private val issuesState: State<MaintenanceIssuesState>,
) : (List<File>) -> Unit {

    override fun invoke(files: List<File>) {
        // The comparison uses list equality, so an equal list delivered again does nothing, not
        // even the focus request.
        if (files != previousData.value) {
            previousData.value = files
            if (files.isNotEmpty()) {
                fragment.viewModel.updateIsEditing(true)
                // A coroutine is needed because appendFiles suspends and invoke does not.
                coroutineScope.launch {
                    fragment.appendFiles(files)
                }
            }
            // A null issue, a null name or an empty name all count as having no title.
            val hasTitle = !issuesState.value.currentIssue?.name.isNullOrEmpty()
            if (!hasTitle) {
                titleRequester.requestFocus()
            }
        }
    }
}
