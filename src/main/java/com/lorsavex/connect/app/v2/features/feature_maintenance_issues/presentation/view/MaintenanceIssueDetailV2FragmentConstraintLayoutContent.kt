/*
 * Builds the scrollable body of a maintenance issue form or detail screen inside a
 * ConstraintLayout scope, as an object that can be passed wherever composable content is expected.
 * invoke first records the scope's helpers hash and resets the scope. It then stacks the form
 * sections, most of which the fragment draws, and some of which are shown only for certain screen
 * types, for new or existing issues, or when a stored preference flag is on. Every section reads
 * issuesState.value, so a change of state recomposes them. After the sections it places a shadow
 * strip at the parent's bottom and calls onHelpersChanged only if the helpers hash moved during
 * this pass.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.AlkAttachmentForm
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose.AlkSyncLabel
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose.LocationstatusLabel
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose.MaintenanceLocationStatusReasonInputView
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a composable function type so an instance can be handed over as ConstraintLayout
 * content; all drawing goes through the fragment, the state and the sheet and permission handles
 * it is given.
 */
class MaintenanceIssueDetailV2FragmentConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    /**
     * Invoked every time when the both the helpers changed and there was a recomposition.
     */
    private val onHelpersChanged: () -> Unit,
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val titleRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val issuesState: State<MaintenanceIssuesState>,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Unit>

) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Taken before reset so the check at the end can tell whether this composition changed the
        // scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the references and helpers built in earlier passes, so createRefs below starts
        // from the same state on each recomposition.
        scope.reset()
        // The outer column fills the space and scrolls vertically; the inner column only adds 16dp
        // of horizontal padding around the sections.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
                ) {


            Spacer(modifier = Modifier.height(16.dp))
            // attachments is null when there is no current issue. Each action from the form is
            // routed to a fragment method, and the label's permission request launches the
            // launcher with every value of fragment.permissions as an array.
            AlkAttachmentForm(
                modifier = Modifier
                    .fillMaxWidth(),
                attachments = issuesState.value.currentIssue?.attachments,
                onAttachmentAction = { action, path ->
                    when (action) {
                        MAIN -> {
                            fragment.manageImageAttachment()
                        }

                        ATTACHMENT -> {
                            fragment.manageAttachments(path)
                        }

                        REMOVE -> {
                            fragment.removeAttachment(path)
                        }

                        // Opens the panorama viewer with the fragment's issueId together with the
                        // attachment path that was tapped.
                        REDIRECT_PANORAMA -> {
                            fragment.goToPanoramaImageViewer(fragment.issueId, path)
                        }
                    }
                },
                attachmentsLabelContent = {
                    AttachmentLabelComponent(
                        title = "Attachments",
                        description = "Doc or images (jpg, png)",
                        screenType = issuesState.value.screenType,
                        onRequestPermissions = {permissionLauncher.launch(fragment.permissions.values.toTypedArray())},
                    )
                }
            )

            Spacer(modifier = Modifier.height(24.dp))
            // The title section receives the focus requester from the host, so the host can move
            // focus to the title field.
            fragment.setUpTitle(
                state = issuesState.value,
                titleRequester = titleRequester
            )

            Spacer(modifier = Modifier.height(24.dp))
            // With no issueId the screen is creating an issue, so only then is the site picker
            // shown, together with its trailing 24dp spacer.
            if (fragment.issueId == null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    fragment.SiteInput(
                        state = issuesState.value,
                        isRedirected = fragment.redirected
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
            }

            // The location counts as verified only when the fragment holds an issueRoom; the
            // category below follows the same rule using inventory.
            fragment.LocationInput(
                state = issuesState.value,
                isVerified = fragment.issueRoom != null
            )

            Spacer(modifier = Modifier.height(24.dp))

            fragment.CategoryInput(
                state=issuesState.value,
                isVerified = fragment.inventory!= null
            )
            // Oracle sync fields are only shown when the setting is enabled
                val context = LocalContext.current
                // remember with no keys reads the preference once while this content stays in
                // composition, so a later change to the flag is not picked up until then. A
                // missing key reads as false.
                val hasOracleIntegration = remember{ context.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE).getBoolean("Special::has_oracle_sync", false)}
                // Runs on every recomposition, not only once, and always pushes the remembered
                // flag into the view model.
                fragment.viewModel.updateOraclePermission(hasOracleIntegration)
            if(hasOracleIntegration) {
                Spacer(modifier = Modifier.height(24.dp))
                // The status reason input is editable only when the screen type is CREATE; in
                // every other type it is shown but not editable.
                MaintenanceLocationStatusReasonInputView(
                    state = issuesState.value,
                    isEditing = issuesState.value.screenType == IssueScreenType.CREATE,
                    onEvent = { action, value ->
                        handleMaintenanceLocationReasonUIEvent(
                            action = action,
                            value = value,
                            coroutineScope = coroutineScope,
                            bottomSheetState = modalBottomSheetState,
                            viewModel = fragment.viewModel
                        )
                    }
                )
                // For an existing issue, the sync label appears only when syncingTask is non-null,
                // and the location status label only when the issue has a room; each is skipped on
                // null.
                if(fragment.issueId != null) {
                    issuesState.value.currentIssue?.syncingTask?.let { syncingTask ->
                        Spacer(modifier = Modifier.height(32.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            AlkSyncLabel(isSyncing = syncingTask)
                        }
                    }
                    issuesState.value.currentIssue?.room?.let {
                        LocationstatusLabel(location = it)
                    }
                }
            }

            Spacer(modifier = Modifier.height(32.dp))
            fragment.setUpPriority(
                state = issuesState.value
            )

            Spacer(modifier = Modifier.height(32.dp))
            fragment.setUpAssignees(
                state = issuesState.value,
                coroutineScope = coroutineScope,
                bottomSheetState = modalBottomSheetState
            )

            Spacer(modifier = Modifier.height(32.dp))
            fragment.setUpDueDate (
                state = issuesState.value,
                coroutineScope = coroutineScope,
                bottomSheetState = modalBottomSheetState,
            )

            Spacer(modifier = Modifier.height(32.dp))
            fragment.setUpDescription(
                state = issuesState.value
            )

            Spacer(modifier = Modifier.height(32.dp))
            fragment.setUpCreatedAt(
                state = issuesState.value
            )

            // The divider and the comment section are drawn only in VIEW mode; the other screen
            // types end the form at the created-at row.
            if(issuesState.value.screenType == IssueScreenType.VIEW) {
                Spacer(modifier = Modifier.height(32.dp))
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(id = R.color.v3_grey_04))
                )
                fragment.commentSection(state = issuesState.value)
            }
                // Keeps 16dp of space below the last section so it does not sit flush with the end
                // of the scroll.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // Only one reference is needed, the one for the shadow strip below.
        val (divider) = scope.createRefs()
        Box(
            modifier = with(scope) {
                Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .constrainAs(divider,
                        {

                            // Linking both top and bottom to the parent's bottom centres the 10dp
                            // box on that edge, so with the default bias 5dp lies above it and 5dp
                            // below. The three gradient colours sit at 0, 0.5 and 1, so the top
                            // half is transparent and the lower half fades to translucent grey.
                            top.linkTo(
                                anchor = parent.bottom,
                                margin = 0.dp
                            )
                            bottom.linkTo(
                                anchor = parent.bottom,
                                margin = 0.dp
                            )
                            width = Dimension.fillToConstraints
                        }
                    )
            }
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color(0x337D7D7D)
                        )
                    )
                )
        )
        // Tells the host only when this pass changed the helpers; if nothing changed, no callback
        // is made.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
