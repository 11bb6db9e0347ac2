/*
 * Builds the bottom sheet body as a ColumnScope composable that reads the shared issues state on
 * each recomposition and picks an input by the current inputModal. The assignee picker gets a copy
 * of the current assignees and a UserSelectedHandler. The date and reason inputs are delegated to
 * fragment functions. All three inputs receive closeSheet. Any other inputModal value leaves the
 * column empty.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.UserPicker.UserPicker
import com.lorsavex.connect.app.ui.legacy.compose.UserPicker.viewmodel.UserPickerViewModel
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.InputFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import kotlinx.coroutines.Job

/**
 * Composable content for the modal bottom sheet: shows the assignee picker,
 * the due date filter or the reason filter for the current input modal.
 */
internal class ModalSheetContent(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val closeSheet: () -> Job,
    private val issuesState: State<MaintenanceIssuesState>
) {

    @Composable
    fun ColumnScope.Content() {
        // screenHeightDp is in dp, so an 800 dp tall screen sets fragment.maxHeight to 400.dp.
        // This write repeats on every recomposition.
        val screenHeight = LocalConfiguration.current.screenHeightDp
        // The sheet may take at most half of the screen height
        fragment.maxHeight = (screenHeight * 0.5).dp
        // hiltViewModel resolves against the nearest ViewModelStoreOwner, so the picker keeps the
        // same view model across recompositions.
        val userPickerViewModel: UserPickerViewModel = hiltViewModel()
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = dimensionResource(id = R.dimen.spacing_s)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (issuesState.value.inputModal) {
                InputFilter.ASSIGNEES -> {
                    // A missing issue or a null assignee list gives the picker an empty selection.
                    val users = issuesState.value.currentIssue?.assignees ?: listOf()
                    // toMutableList hands the picker its own new list, so its edits do not write
                    // into the state's assignee list.
                    UserPicker(
                        selectedUsersObject = users.toMutableList(),
                        viewModel = userPickerViewModel,
                        onUsersSelected = UserSelectedHandler(fragment),
                        closeSheet = closeSheet,
                    )
                }
                // The date input receives the whole current state snapshot, while the reason input
                // receives only the close callback.
                InputFilter.DUEDATE -> fragment.modalFilterDates(issuesState.value, closeSheet)
                InputFilter.REASON -> fragment.modalFilterReason(closeSheet)
                else -> {}
            }
        }
    }
}
