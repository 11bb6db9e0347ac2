/*
 * Renders the paginated issue list inside a constraint layout scope, showing only issues whose
 * completed flag matches the completion filter selected in the state. The header, each item, the
 * filter bar and the swipe-to-refresh content are built by separate composables that read from the
 * fragment or the shared state. The reload action asks the view model to fetch issues again.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

/**
 * Composable function for issue list content
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun IssueListContent(
    scope: ConstraintLayoutScope,
    fragment: MaintenanceIssueListV2Fragment,
    issuesState: State<MaintenanceIssuesState>,
    showBottomSheet: MutableState<Boolean>
) {
    with(scope) {
        val state = issuesState.value
        // A null allIssues gives an empty list instead of null; for example, with
        // selectedCompleted false, only issues whose completed is false are kept.
        val filteredIssues = state.allIssues?.filter { 
            it.completed == state.selectedCompleted
        } ?: emptyList()
        
        AlkPaginatedList(
            items = filteredIssues,
            header = { ListHeaderContent(fragment) },
            itemContent = { ListItemContent(fragment, showBottomSheet, issuesState) },
            filterContent = { ListFilterContent(issuesState) },
            isLoading = state.isLoading(),
            swipeRefreshContent = { ListRefreshContent(fragment, issuesState) },
            showError = state.showError,
            reloadAction = { ReloadIssuesAction(fragment).invoke() }
        )
    }
}
