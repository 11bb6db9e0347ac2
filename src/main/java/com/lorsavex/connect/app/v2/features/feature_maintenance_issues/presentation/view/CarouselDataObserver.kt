/*
 * Keeps the last carousel list in a shared MutableState so that a list equal to the previous one
 * does nothing. A changed list that is not null may mark the view model as editing, and is then
 * passed to uploadCarouselFiles on the given scope. The title focus check runs on any change,
 * including a change to null.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Processes carousel file changes: sets isEditing when the files are local,
 * empty or differ in count from the saved attachments, hands the files on,
 * and requests title focus when the issue has no name.
 */
internal class CarouselDataObserver(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val coroutineScope: CoroutineScope,
    private val titleRequester: FocusRequester,
    private val previousCarouselData: MutableState<List<File>?>,
    private val issuesState: State<MaintenanceIssuesState>
) : (List<File>?) -> Unit {

    override fun invoke(carouselData: List<File>?) {
        val previous = previousCarouselData.value
        // Lists are compared structurally, so re-emitting an equal list also skips the focus
        // request.
        val hasChanged = carouselData != previous

        if (hasChanged) {
            previousCarouselData.value = carouselData
            carouselData?.let { files ->
                val hasLocalUpdate = files.any { it.status == File.Status.LOCAL }
                // Example: two remote files against a current issue with three attachments gives 2
                // != 3, so editing is set. A missing issue or attachment list counts as zero.
                val filesDiffer = files.isEmpty() ||
                    files.size != (issuesState.value.currentIssue?.attachments?.size ?: 0)

                if (hasLocalUpdate || filesDiffer) {
                    fragment.viewModel.updateIsEditing(true)
                }
                // Fire-and-forget: the returned Job is not kept, so the observer returns before
                // the upload call finishes.
                coroutineScope.launch {
                    uploadCarouselFiles(fragment, files)
                }
            }
            if (issuesState.value.currentIssue?.name.isNullOrEmpty()) {
                titleRequester.requestFocus()
            }
        }
    }
}
