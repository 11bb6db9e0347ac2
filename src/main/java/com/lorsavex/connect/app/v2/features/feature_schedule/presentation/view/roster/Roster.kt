/*
 * Renders a weekly roster screen from ScheduleViewModel state: a scaffold with a toolbar whose up
 * action pops the navigation back stack, a date picker that moves the roster filter date seven
 * days at a time, and a body chosen by the current roster status. Each picker step first shifts
 * the filter date in the model and then calls getShifts, so the reload runs against the new week.
 * RosterList reads the shifts from the same state object when the status is LOADED.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.roster

import android.app.Activity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.DaysBetweenDatePicker
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.MyScheduleSpinner
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.ShiftItem
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.RosterStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.getPreviousFirstDayOfWeek

/**
 * Reads model.scheduleState.value during composition, so both the picker date and the body follow
 * whatever state the view model publishes. hiltViewModel supplies the model when the caller passes
 * none.
 */
@Composable
fun Roster(
    activity: Activity,
    parentView: View,
    navHostController: NavHostController,
    model: ScheduleViewModel = hiltViewModel()
) {
    // The picker is given the filter date after it passes through getPreviousFirstDayOfWeek, not
    // rosterFilterDate itself.
    val selectedFirstDayOfWeek = getPreviousFirstDayOfWeek(
        model.scheduleState.value.rosterFilterDate
    )

    // The scaffold background uses white, while the inner column paints over it with v3_white.
    val white = colorResource(id = R.color.white)

    Scaffold(
        topBar = {
            LorsavexTheme {
                AlkToolbarV2(
                    title = stringResource(id = R.string.roster),
                    upButton = true,
                    activity = activity,
                    parentView = parentView,
                    onUpClicked = {
                        navHostController.popBackStack()
                    }
                )
            }
        },
        backgroundColor = white
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .fillMaxWidth()
                .background(colorResource(id = R.color.v3_white))
        ) {
            // One value serves as both the picker's step and the number of days added or
            // subtracted, so the shown date and the filter date move by the same amount, 7 days
            // per tap.
            val daysToCalculate = 7
            // In both callbacks the date change comes before getShifts; in the reverse order the
            // fetch would use the week being left.
            DaysBetweenDatePicker(
                null,
                modifier = Modifier.padding(horizontal = 16.dp),
                date = selectedFirstDayOfWeek,
                step = daysToCalculate,
                previous = {
                    model.subtractDaysToRosterFilterDate(daysToCalculate)
                    model.getShifts()
                }, next = {
                    model.addDaysToRosterFilterDate(daysToCalculate)
                    model.getShifts()
                }
            )
            // Statuses other than these four leave only the date picker and bottom spacer on
            // screen.
            when (model.scheduleState.value.rosterStatus) {
                RosterStatus.LOADING -> {
                    MyScheduleSpinner()
                }
                // EMPTY and ERROR show the same image and differ only in their text.
                RosterStatus.EMPTY -> {
                    AlkEmptyView(
                        image = R.drawable.requests_empty,
                        text = R.string.no_roster_for_this_week
                    )
                }
                RosterStatus.LOADED -> {
                    RosterList(model)
                }
                RosterStatus.ERROR -> {
                    AlkEmptyView(
                        image = R.drawable.requests_empty,
                        text = R.string.error_retreiving_list
                    )
                }
                else -> {}
            }
            // Drawn after the status body in every case, including statuses that render nothing.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Called only for the LOADED status, after the date picker.
 */
@Composable
private fun RosterList(model: ScheduleViewModel) {
    Spacer(modifier = Modifier.height(16.dp))
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // The LOADED status must only be set when shifts.shifts is non-null, because !! throws a
        // NullPointerException during composition otherwise.
        val shifts = model.scheduleState.value.shifts.shifts!!
        items(shifts) { shift ->
            ShiftItem(shift = shift)
        }
        item {
        }
    }
}
