/*
 * Renders the details screen for one holiday approval as a callable composable object built from
 * state holders the fragment supplies. While the details are loading it shows only a spinner.
 * Otherwise it may raise a one-shot alert when nothing is pending, then lays out the constraint
 * content above a pair of bulk action buttons. The delete target, delete-all flag and bottom sheet
 * state are handed on unchanged to ApprovalDetailsConstraintContent and ShowDeleteAllSheet, so
 * those pieces and this screen work on the same holder instances.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidayStatus
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own: every flag it reads or writes lives in the holders the caller passes
 * in, so those holders must outlive each recomposition for the dialog and delete flags to persist.
 */
internal class ApprovalDetailsContent(
    private val fragment: ApprovalDetailsFragment,
    private val showDialog: MutableState<Boolean>,
    private val approvalHolidaysState: State<ApprovalHolidaysState>,
    private val coroutineScope: CoroutineScope,
    private val deleteId: MutableState<RequestedDate?>,
    private val deleteAll: MutableState<Boolean>,
    private val modalBottomSheetState: BottomSheetScaffoldState,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // The spinner stands in for the details until getApproval has answered.
        if (approvalHolidaysState.value.detailsStatus == ApprovalHolidayStatus.LOADING) {
            AlkCircularProgress()
            return
        }

        // Show the "no pending requests" dialog once when nothing is left to approve
        if (approvalHolidaysState.value.initDialog) {
            // A missing selection is treated like a selection with nothing pending, so both
            // branches end by raising the same dialog.
            if (approvalHolidaysState.value.selectedApproval != null) {
                // For example, a totalPendingDates of null or 0 raises the dialog, while 3 leaves
                // the dialog hidden even though initDialog stays set.
                if (approvalHolidaysState.value.selectedApproval!!.totalPendingDates == null || approvalHolidaysState.value.selectedApproval!!.totalPendingDates == 0) {
                    // The view model is told first through dialogStatus(false). After that, only
                    // the local showDialog flag decides whether the alert is visible.
                    fragment.viewModel.dialogStatus(false)
                    showDialog.value = true
                }
            } else {
                fragment.viewModel.dialogStatus(false)
                showDialog.value = true
            }
        }

        if (showDialog.value) {
            // Both the close button and the dismiss callback only lower showDialog, so closing by
            // either path hides the alert without calling the view model.
            AlkAlertDialog(
                title = stringResource(id = R.string.approval_no_pending_title),
                subtitle = stringResource(id = R.string.approval_no_pending_content),
                primaryButtonText = stringResource(id = R.string.close),
                primaryButtonAction = {
                    showDialog.value = false
                },
            ) {
                showDialog.value = false
            }
        }

        Box(
            modifier = Modifier
                .background(color = colorResource(id = R.color.v3_grey_01))
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the constraint content whatever height the button column below
                // leaves free, which keeps the buttons under it.
                ConstraintLayout(modifier = Modifier.weight(1f)) {
                    ApprovalDetailsConstraintContent(
                        fragment = fragment,
                        approvalHolidaysState = approvalHolidaysState,
                        coroutineScope = coroutineScope,
                        deleteId = deleteId,
                        deleteAll = deleteAll,
                        modalBottomSheetState = modalBottomSheetState
                    )
                }

                // A null selection or a null count falls back to 0 and hides both buttons. For
                // example, 2 pending dates shows them.
                if ((approvalHolidaysState.value.selectedApproval?.totalPendingDates ?: 0) > 0) {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The label joins the approve string, the raw count and the pending string
                        // with no separator added here. For example, a count of 4 is inserted as
                        // "4" between the two resources.
                        AlkButton(
                            text = stringResource(id = R.string.approve) + approvalHolidaysState.value.selectedApproval?.totalPendingDates + stringResource(
                                id = R.string.pending_requests
                            ),
                            onClick = ApproveAllPending(
                                fragment = fragment,
                                approvalHolidaysState = approvalHolidaysState
                            )
                        )
                        Spacer(Modifier.height(16.dp))
                        // ShowDeleteAllSheet gets the same deleteAll flag and sheet state that the
                        // constraint content receives, so both work on one shared delete-all flag
                        // and one shared sheet.
                        AlkButton(
                            stringResource(id = R.string.decline_requests),
                            true,
                            onClick = ShowDeleteAllSheet(
                                coroutineScope = coroutineScope,
                                deleteAll = deleteAll,
                                modalBottomSheetState = modalBottomSheetState
                            )
                        )
                        // Adds a 16dp gap below the decline button, the same as the gap between
                        // the two buttons.
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
