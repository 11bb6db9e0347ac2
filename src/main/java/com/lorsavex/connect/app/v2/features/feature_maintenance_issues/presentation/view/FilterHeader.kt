/*
 * Draws the list header: a search field bound to the state's text filter, then the fragment's
 * scrollable filter row, with vertical spacers between them.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class FilterHeader(
    private val fragment: MaintenanceIssueListV2Fragment,
    private val showBottomSheet: MutableState<Boolean>,
    private val issuesState: State<MaintenanceIssuesState>,
) {
    @Composable
    operator fun invoke() {
        Spacer(Modifier.height(12.dp))
        // A null text filter shows an empty field; every text change goes straight to
        // onSearchTextChanged, and the field then shows whatever the state holds.
        AlkSearchInput(
            this.issuesState.value.textFilter.orEmpty(),
            stringResource(R.string.search),
            { fragment.viewModel.onSearchTextChanged(it) },
        )
        Spacer(Modifier.height(8.dp))
        // The trailing lambda opens the bottom sheet by setting the shared flag that
        // ClearShowBottomSheet later resets.
        fragment.scrollableFilters(this.issuesState.value, this.fragment.viewModel) {
            this.showBottomSheet.value = true
        }
        Spacer(Modifier.height(12.dp))
    }
}
