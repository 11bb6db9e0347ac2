/*
 * Composes the approval details screen and first acts on the result of the latest approve or
 * decline request in the shared state. An error shows an error box in the hosting MainTabActivity.
 * A success collapses the sheet, shows a message chosen by isApprove and reloads the selected
 * approval. Both paths then set the status back to IDLE through the fragment's view model, and the
 * screen itself is built by ApprovalDetailsContent inside LorsavexTheme.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalRequestsStatus
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Composable
fun ApprovalDetailsScaffoldContent(
    padding: PaddingValues,
    fragment: ApprovalDetailsFragment,
    closeSheet: () -> Job,
    approvalHolidaysState: State<ApprovalHolidaysState>,
    showDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    deleteId: MutableState<RequestedDate?>,
    deleteAll: MutableState<Boolean>,
    modalBottomSheetState: BottomSheetScaffoldState
) {
    // The status is read from State during composition, so any change to it recomposes this
    // function and runs the when below again.
    val detailsScreenStatus = approvalHolidaysState::value.get().detailsScreenStatus

    // Reacts to the result of the last approve/decline request during composition
    when (detailsScreenStatus) {
        ApprovalRequestsStatus.ERROR -> {
            (fragment.requireActivity() as MainTabActivity).showErrorBox(
                fragment.getString(R.string.error),
                stringResource(R.string.please_try_again),
            )
            // The status goes back to IDLE after the box is shown, because while it stays ERROR
            // every recomposition would show the box again.
            fragment.viewModel.changeStatus(ApprovalRequestsStatus.IDLE)
        }

        ApprovalRequestsStatus.OK -> {
            // Starts the collapse without waiting for the returned Job, so the success box is
            // shown while the sheet is still animating.
            closeSheet()
            (fragment.requireActivity() as MainTabActivity).showSuccessBox(
                fragment.getString(R.string.success),
                fragment
                    .getString(
                        if (approvalHolidaysState.value.isApprove) {
                            R.string.success_accepting
                        } else {
                            R.string.success_declining
                        }
                    ),
            )

            fragment.viewModel.getApproval(approvalHolidaysState.value.selectedApproval?.id ?: "")
            // The status is reset only after the reload is requested, so one OK result leads to
            // one message and one refetch.
            fragment.viewModel.changeStatus(ApprovalRequestsStatus.IDLE)
        }

        else -> {
            //nothing to do here.
        }
    }

    LorsavexTheme {
        ApprovalDetailsContent(fragment, showDialog, approvalHolidaysState, coroutineScope, deleteId, deleteAll, modalBottomSheetState).invoke()
    }
}
