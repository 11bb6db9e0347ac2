/*
 * Lays out the maintenance task screen as a column: a top bar, the issue list filling the
 * remaining height, and a footer with a divider and an add-task button. A delete confirmation
 * dialog is drawn over the column while the view model's showDialog flag is true. Its confirm,
 * cancel and dismiss callbacks each go through a separate action class bound to the fragment. The
 * shared issues state and the bottom sheet flag are passed unchanged to the list content.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.R

/**
 * Composable function for the main screen
 */
@Suppress("LongMethod")
@Composable
internal fun MaintenanceIssueListScreen(
    fragment: MaintenanceIssueListV2Fragment,
    issuesState: State<MaintenanceIssuesState>,
    showBottomSheet: MutableState<Boolean>
) {
    // The dialog is shown only while showDialog is true, and this function never resets the flag
    // itself.
    if (fragment.viewModel.showDialog.value) {
        // The confirm button is tinted with the error colour. Tapping cancel and dismissing from
        // outside are handled by two different actions.
        AlkAlertDialog(
            titleMessage = stringResource(R.string.you_sure_delete_issue),
            subtitleMessage = stringResource(R.string.this_action_cannot_be_undone),
            titleConfirm = stringResource(R.string.delete),
            onConfirmCallback = { DeleteIssueAction(fragment).invoke() },
            colorConfirm = R.color.v3_error_04,
            titleCancel = stringResource(R.string.cancel),
            onCancelCallback = { CancelDeleteAction(fragment).invoke() },
            onDismissRequest = { DismissDeleteAction(fragment).invoke() }
        )
    }

    // Only the constraint layout has a weight, so it takes whatever height the top bar and the
    // footer leave.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top AppBar
        AlkCenterAlignedTopAppBar(
            text = stringResource(R.string.maintenance_tasks),
            onBackClick = { TopBarBackAction(fragment).invoke() }
        )

        // Content with ConstraintLayout
        ConstraintLayout(
            modifier = Modifier
                .weight(1f)
        ) {
            // The constraint layout scope is passed as this, so the list content can position
            // itself inside it.
            IssueListContent(
                scope = this,
                fragment = fragment,
                issuesState = issuesState,
                showBottomSheet = showBottomSheet
            )
        }

        // The footer wraps its content height, which keeps the add button below the list instead
        // of competing with it for space.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    horizontal = 16.dp
                )
        ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(id = R.color.v3_neutral_02),
                thickness = 1.dp
            )

            // Together with the spacer below the button, this gives 16dp of space on both sides of
            // the button.
            Spacer(Modifier.height(16.dp))

            // Add Task Button
            AlkButton(
                text = stringResource(R.string.add_task),
                icon = R.drawable.ic_add,
                onClick = { AddTaskAction(fragment).invoke() }
            )

            Spacer(Modifier.height(16.dp))
        }
    }
}
