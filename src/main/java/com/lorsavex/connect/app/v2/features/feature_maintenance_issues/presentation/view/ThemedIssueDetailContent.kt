/*
 * Draws the maintenance issue detail screen inside the app theme as a composable function object.
 * Each recomposition reads issuesState and the fragment's view model. From these it decides
 * whether to show the delete dialog or the exit dialog, or to leave the screen at once. It then
 * builds a column with the toolbar, a category picker and title field, a read-mode summary, one
 * content block for the current mode, and the create/edit buttons. A loading box comes last. User
 * input goes back through fragment.viewModel, and the new values come back through issuesState,
 * which makes Compose recompose this content.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.legacy.compose.LoadingBox
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.InputFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes what the screen needs from its host: the fragment for view-model and navigation calls, the
 * ComposeView for its context and enabled flag, the focus requester for the title field, the scope
 * and sheet state used to hide the bottom sheet from callbacks, and the launcher passed down to
 * the mode-specific content.
 */
internal class ThemedIssueDetailContent(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val composeView: ComposeView,
    private val issuesState: State<MaintenanceIssuesState>,
    private val titleRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : @Composable () -> Unit {
    /**
     * Every read of issuesState.value here subscribes this composition to that State, so any
     * change to the issue state redraws the whole screen.
     */
    @Composable
    override fun invoke() {
        LorsavexTheme {

            // The delete confirmation reads the view model's own showDialog state, not
            // issuesState, so it is shown or hidden apart from the issue state; its three buttons
            // each get their own action object built on the fragment.
            if (fragment.viewModel.showDialog.value) {
                AlkAlertDialog(
                    title = stringResource(R.string.you_sure_delete_issue),
                    subtitle = stringResource(R.string.this_action_cannot_be_undone),
                    buttonOne = stringResource(R.string.delete),
                    buttonOneOnclick = DeleteIssueAction(fragment, composeView, issuesState),
                    rightButtonColor = R.color.v3_error_04,
                    buttonTwo = stringResource(R.string.cancel),
                    buttonTwoOnclick = CancelDeleteAction(fragment),
                    onDismissRequest = DismissDeleteAction(fragment),
                )
            }

            if (issuesState.value.showExitDialog) {
                // The exit confirmation appears only when the edited issue differs from the loaded
                // one by equals. If they are equal, the screen is left without asking.
                if (issuesState.value.originalIssue != issuesState.value.currentIssue ) {
                    AlkAlertDialog(
                        title = stringResource(R.string.you_sure_exit),
                        subtitle = stringResource(R.string.form_not_saved),
                        buttonOne = stringResource(R.string.yes),
                        buttonOneOnclick = ExitIssueAction(fragment, composeView),
                        buttonTwo = stringResource(R.string.cancel),
                        buttonTwoOnclick = StayAction(fragment),
                        onDismissRequest = DismissExitAction(fragment),
                    )
                } else {
                    // Clearing the flag first stops later recompositions that still see
                    // showExitDialog from popping the back stack a second time.
                    fragment.viewModel.updateShowExitDialog(false)
                    // Pops only while the view is enabled and the fragment is attached, since
                    // parentFragmentManager throws when the fragment has no manager.
                    if (composeView.isEnabled && fragment.isAdded)
                        fragment.parentFragmentManager.popBackStack()
                }
            }

            // The column fills the screen. The ConstraintLayout below takes all leftover height
            // with weight 1F, so the buttons added at the end stay at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.v3_white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The toolbar is set up again on each recomposition with the current state, so it
                // follows mode changes.
                fragment.setUpToolbar(issuesState.value)

                ConstraintLayout(
                    modifier = Modifier
                        .weight(1F)
                ) {

                    // topContent holds the fixed header fields. content is passed to the editing
                    // and read blocks so they can place themselves; the create block gets no
                    // reference.
                    val (topContent, content) = createRefs()

                    // In the title field below, a non-editable issue both locks the field and
                    // shows the edit icon, because both values come from !isIssueFieldsEditable.
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 16.dp)
                            .constrainAs(topContent) {
                                // Pinned to the top and to both sides of the layout, so the header
                                // stretches across the width.
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                    ) {

                        // Dropdown For Choosing Tasks
                        CustomNestedListPicker(
                            title = LocalContext.current.getString(R.string.label_category),
                            selectedItem = issuesState.value.selectedIssueTask,
                            itemList = issuesState.value.equipmentIssueTasks,
                            isLoading = issuesState.value.isEquipmentIssueTasksLoading,
                            enabled = issuesState.value.enableTaskCategories,
                            onTabTitleSelected = { _, _ -> },
                            isTree = false,
                            onItemSelected = { issueTask ->
                                coroutineScope.launch {
                                    // This coroutine only hides the sheet. onTaskSelected runs at
                                    // once, outside it, so the view model gets the task before the
                                    // sheet has finished hiding.
                                    fragment.viewModel.onFilterChanged(InputFilter.NONE)
                                    modalBottomSheetState.hide()
                                }
                                fragment.viewModel.onTaskSelected(issueTask)
                            }
                        )

                        // Title Composable
                        CustomInputView(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            title = stringResource(R.string.title).uppercase(),
                            maxText = issuesState.value.maximumTitleCharacters.toString(),
                            text = issuesState.value.title,
                            placeHolder = stringResource(R.string.label_give_issue_title),
                            isMultiline = false,
                            isLocked = !issuesState.value.isIssueFieldsEditable,
                            showEditIcon = !issuesState.value.isIssueFieldsEditable,
                            focusRequester = titleRequester,
                            onTextChanged = {
                                fragment.viewModel.onTitleChanged(it)
                            },
                            onFocusChanged = { focusState ->
                                fragment.viewModel.onIsTitleTypingChanged(focusState)
                                if (focusState) {
                                    // Gaining focus also resets the input filter to NONE; losing
                                    // focus only reports that typing has stopped.
                                    fragment.viewModel.onFilterChanged(InputFilter.NONE)
                                }
                            }
                        )

                        // Read mode adds a summary under the title: machine name, task name,
                        // creator and description, with 16, 8 and 8 dp between them.
                        if (issuesState.value.isReadMode) {
                            IssueTitleComposable(
                                title = issuesState.value.currentIssue.machineName,
                                titleColor = colorResource(id = R.color.v3_text_high_emphasis)
                            )
                            VSpacer(16)
                            IssueTitleComposable(
                                title = issuesState.value.currentIssue.maintenanceTaskName,
                                titleColor = colorResource(id = R.color.v3_text_medium_emphasis)
                            )
                            VSpacer(8)
                            IssueTitleComposable(
                                title = issuesState.value.currentIssue.createdByName,
                                titleColor = colorResource(id = R.color.v3_secondary_02)
                            )
                            VSpacer(8)
                            // A null or empty description shows the no_description text, so the
                            // non-null assertion only runs on a non-empty value.
                            IssueTitleComposable(
                                title = if (issuesState.value.currentIssue.description.isNullOrEmpty()) stringResource(R.string.no_description)
                                else issuesState.value.currentIssue.description!!,
                                titleColor = colorResource(id = R.color.v3_text_medium_emphasis)
                            )
                        }
                    }

                    when {
                        // The first true flag wins. If both isCreatingNewIssue and isEditingIssue
                        // are true, the create block is shown. If none of the three is true, the
                        // area under the header stays empty.
                        issuesState.value.isCreatingNewIssue -> {
                            // The create block is told to draw one separator layout and is not
                            // given the content reference.
                            fragment.CreateIssueContent(permissionLauncher = permissionLauncher, drawTwoSeparators = false)
                        }
                        issuesState.value.isEditingIssue -> {
                            // The editing block shows the issue type in place of its usual field
                            // and places itself with the content reference.
                            fragment.EditingIssueContent(
                                permissionLauncher = permissionLauncher,
                                showIssueTypeInstead = true,
                                content
                            )
                        }
                        issuesState.value.isReadMode -> {
                            // Read mode gets the launcher and the content reference too, so it can
                            // still start permission requests.
                            fragment.ReadIssueContent(permissionLauncher = permissionLauncher, content)
                        }
                    }
                }

                // The buttons depend on screenType CREATE, not on the isCreatingNewIssue flag used
                // above, so the two checks are separate.
                if (issuesState.value.isEditingIssue || issuesState.value.screenType == IssueScreenType.CREATE) {
                    fragment.setUpCreateAndEditButton(issuesState.value)
                }
            }

            // The loading box is emitted after the column whenever details are loading; the rest
            // of the screen stays composed rather than being replaced.
            if (issuesState.value.isLoadingDetails) LoadingBox()
        }
    }
}
