/*
 * Builds the maintenance-task top bar for the current MaintenanceIssuesState and decides which
 * actions to show. The action list is rebuilt on every composition, so a new state recomputes
 * which actions are visible, the completion icon and its colour. Back goes to SetUpToolbarExit,
 * delete to SetUpToolbarDelete and complete to SetUpToolbarComplete. Each handler receives the
 * fragment and, where it needs it, the same state.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.compose.toolbar.AlkToolbarAction
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class SetUpToolbarContent(
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueDetailV2Fragment
) : @Composable () -> Unit {
    @Composable
    @UiComposable
    operator override fun invoke() {
        val actions = mutableListOf<AlkToolbarAction>()
        // Delete appears once details have loaded, on any screen type except CREATE.
        if (!state.isLoadingDetails && state.screenType != IssueScreenType.CREATE) {
            actions.add(
                AlkToolbarAction(
                    title = stringResource(id = R.string.delete),
                    icon = R.drawable.trash,
                    onClick = SetUpToolbarDelete(state, fragment),
                    isEnabled = true
                )
            )
        }
        // Complete appears only on VIEW after loading. On VIEW the bar lists delete and then
        // complete, and on CREATE or while loading it has no actions.
        if (state.screenType == IssueScreenType.VIEW && !state.isLoadingDetails) {
            actions.add(
                AlkToolbarAction(
                    title = stringResource(id = R.string.complete),
                    icon = if (state.currentIssue?.completed == true) {
                        R.drawable.tick_white_on_purple
                    } else {
                        R.drawable.tick_circle
                    },
                    iconColor = if (state.currentIssue?.completed == true) {
                        R.color.transparent
                    } else {
                        R.color.v3_lorsavex_blue
                    },
                    onClick = SetUpToolbarComplete(fragment, state),
                    isEnabled = true
                ),
            )
        }
        AlkCenterAlignedTopAppBar(
            title = stringResource(id = R.string.maintenance_task),
            actions = actions,
            onBackClick = SetUpToolbarExit(fragment)
        )
    }
}
