/*
 * Renders the details of the selected holiday approval inside a ConstraintLayout: a scrollable
 * column with the requester's profile, balance, request summary, an optional conflicts section and
 * one date card per requested day, plus a thin gradient strip pinned to the bottom edge. The
 * fragment's methods draw most sections, and this function arranges them and wires the card
 * callbacks. Approving a date runs ApproveRequestAction at once, while declining stores the date
 * in shared state and opens the bottom sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose.ApprovalHolidayDateCard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared on ConstraintLayoutScope so that createRefs and constrainAs are available for the
 * overlay. Every read goes through approvalHolidaysState.value, so recomposition picks up a new
 * selected approval. deleteId and deleteAll are only written here, never read.
 */
@Composable
    fun ConstraintLayoutScope.ApprovalDetailsConstraintContent(
        fragment: ApprovalDetailsFragment,
        approvalHolidaysState: State<ApprovalHolidaysState>,
        coroutineScope: CoroutineScope,
        deleteId: MutableState<RequestedDate?>,
        deleteAll: MutableState<Boolean>,
        modalBottomSheetState: BottomSheetScaffoldState
    ) {

        // Reference variables.
        val (gradientsRef) = createRefs()

        // Scrollable content for holiday details
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keeps 16dp of space above the profile section at the top of the scroll.
            Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
            fragment.profileDetails(approvalHolidaysState.value.selectedApproval?.user!!)
            // The balance is read with safe calls, so a missing user or balance passes null
            // instead of stopping here.
            fragment.balance(approvalHolidaysState.value.selectedApproval?.user?.userHolidayBalance)
            fragment.requests(approvalHolidaysState.value.selectedApproval!!)
            // The conflicts section appears only when there are conflicts: a conflictCount of 0
            // hides it, and 2 shows it.
            if (approvalHolidaysState.value.selectedApproval!=null && approvalHolidaysState.value.selectedApproval!!.conflictCount > 0){
                approvalHolidaysState.value.selectedApproval?.let { fragment.CheckConflicts(it) }
            }
            // Each node becomes its own padded card. If requestedDates or its nodes list is null,
            // no cards are drawn.
            approvalHolidaysState.value.selectedApproval!!.requestedDates?.nodes?.forEach { day ->
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The roster notes and conflicting users for each card come from the fragment,
                    // keyed by that day's requestDay. A null usersOnConflict is passed as an empty
                    // list.
                    ApprovalHolidayDateCard(
                        requestedDate = day ,
                        rosterNotes = fragment.getRosterNotes(day.requestDay, approvalHolidaysState.value.selectedApproval?.rosterNotes),
                        note = approvalHolidaysState.value.selectedApproval?.note,
                        userList = fragment.getUsersConflict(day.requestDay, approvalHolidaysState.value.selectedApproval?.usersOnConflict  ?: emptyList()),
                        viewModel = fragment.viewModel,
                        onApprove = {
                            ApproveRequestAction(fragment, day, approvalHolidaysState).invoke()
                        },
                        onDecline = {
                            // Remember which date to delete and open the confirmation sheet
                            deleteId.value = day
                            deleteAll.value = false
                            coroutineScope.launch { modalBottomSheetState.bottomSheetState.expand() }
                        }
                    )
                    // Adds 16dp below every card, including the last one, so the final card does
                    // not sit under the bottom gradient.
                    Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))
                }

            }
        }


        // Gradient overlay
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .constrainAs(gradientsRef) {
                    // Anchors the 10dp strip to the bottom of the parent, so it stays fixed over
                    // the scrolling column instead of moving with it.
                    bottom.linkTo(parent.bottom)
                    // With three evenly spaced colours, the top half of the strip (about 5dp) is
                    // fully transparent. The lower 5dp fades into translucent grey.
                    start.linkTo(parent.start)
                }
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,           // Top: completely transparent
                            Color.Transparent,           // Middle: completely transparent
                            Color(0x337D7D7D)           // Bottom: translucent grey
                        )
                    )
                )
        )
    }
