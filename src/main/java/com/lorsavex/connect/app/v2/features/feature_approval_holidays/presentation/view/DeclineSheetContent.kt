/*
 * Fills the decline bottom sheet with the dates to decline and passes them, with the close
 * callback, to the fragment's DeclineModal. The list is rebuilt on each composition from two
 * shared states. When the all-dates flag is set, every pending date of the selected approval is
 * used; otherwise the single stored date is used. Other actions, such as ConfirmDeleteAction,
 * write those states before the sheet opens.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

import kotlinx.coroutines.Job

internal class DeclineSheetContent(
    private val fragment: ApprovalDetailsFragment,
    private val closeSheet: () -> Job,
    private val deleteAll: MutableState<Boolean>,
    private val approvalHolidaysState: State<ApprovalHolidaysState>,
    private val deleteId: MutableState<RequestedDate?>
) {
        @Composable
        operator fun invoke(
            scope: ColumnScope
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = dimensionResource(id = R.dimen.spacing_s),
                        end = 0.dp,
                        bottom = dimensionResource(id = R.dimen.spacing_s)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Either every pending date of the selected approval, or the single date chosen for declining
                var pendingDates = mutableListOf<RequestedDate>()
                // When the flag is set, the stored single date is ignored; for example, dates with
                // statuses pending, approved and pending give a two-item list.
                if (deleteAll.value) {
                    // Requires a selected approval here, because the non-null assertion throws
                    // without one; a null date connection gives an empty list.
                    val requestedDates = approvalHolidaysState.value.selectedApproval!!.requestedDates
                    requestedDates?.nodes?.forEach { date ->
                        if (date.status == LeaveRequestStatusEnum.PENDING) {
                            pendingDates.add(date)
                        }
                    }
                } else if (deleteId.value != null) {
                    pendingDates.add(deleteId.value!!)
                }
                // If neither branch adds a date, DeclineModal receives an empty list.
                fragment.DeclineModal(pendingDates, closeSheet)
            }
        }
    }
