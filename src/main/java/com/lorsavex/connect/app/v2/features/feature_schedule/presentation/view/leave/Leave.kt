/*
 * Builds the leave screen: a year picker, a card of holiday balances, the list of leave requests,
 * a delete confirmation dialog and an add button. Leave requests the leave list once when it
 * enters composition, then watches leaveStatus on the view model's scheduleState and turns delete
 * successes and errors into message boxes on MainTabActivity before resetting the status to
 * LOADED. LeaveHeader changes the filter year and fetches again, and it toggles the unit the
 * balances are shown in. LeaveList gets its view model through viewModel() while Leave uses
 * hiltViewModel(), and both read scheduleState. The plain functions at the end show a balance info
 * dialog, route error messages and compute the first and last day of a year.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.capitalizeFirstLetter
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.HolidayBalanceTimeFormat
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components.YearPicker
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.LeaveStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import java.util.Calendar
import java.util.Date

/**
 * Leave screen
 *
 * @param navHostController Navigation controller
 * @param model Schedule data layer
 */
@Composable
fun Leave(
    navHostController: NavHostController,
    model: ScheduleViewModel = hiltViewModel()
) {
    // May be null. The SUCCESSDELETE branch casts it straight to MainTabActivity, so that branch
    // relies on the screen being hosted there. The error branch only shows a message when an
    // activity was found.
    val activity = LocalContext.current.findActivity()

    // remember keeps the same state holder across recompositions. Each read of state.value during
    // composition subscribes this composable to later changes.
    val state = remember { model.scheduleState }

    // The Unit key makes this run once when Leave enters composition, fetching requests for the
    // current leavesFilterYear.
    LaunchedEffect(Unit) {
        model.getLeaveRequests()
    }

    /* React to leave status changes */
    LaunchedEffect(state.value.leaveStatus) {
        // The effect restarts whenever leaveStatus changes, because it is keyed on that value.
        // Resetting the status to LOADED afterwards means the next SUCCESSDELETE or ERROR is a new
        // key value, so the effect runs again instead of treating it as the same status.
        when (state.value.leaveStatus) {

            LeaveStatus.SUCCESSDELETE -> {
                (activity as MainTabActivity).showSuccessBox(
                    activity.getString(R.string.success),
                    activity.getString(R.string.leave_deleted)
                )

                /* Refresh leave */
                model.getLeaveRequests()

                // Set after the refresh is requested, so the success box is shown once per delete
                // and not again on a later recomposition.
                model.scheduleState.value.leaveStatus = LeaveStatus.LOADED
            }

            // Both error statuses are handled the same way. sendErrorToUser decides whether the
            // generic text or the stored leaveError is shown.
            LeaveStatus.HOLIDAYERROR,
            LeaveStatus.ERROR -> {
                activity?.let {
                    sendErrorToUser(
                        model,
                        it,
                        it.getString(R.string.error),
                        it.getString(R.string.please_try_again)
                    )
                }
                model.scheduleState.value.leaveStatus = LeaveStatus.LOADED
            }

            else -> Unit
        }
    }


    // The top bar holds a single IconButton whose click pops the navigation back stack.
    Scaffold(
        backgroundColor = colorResource(id = R.color.white),
        topBar = {
            LorsavexTheme {
                Row {
                    IconButton(onClick = {
                        navHostController.popBackStack()
                    }) {

                    }
                }
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.v3_white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                /* Alert dialog */
                if (model.showDialog.value) {

                    // Confirming hides the dialog and then starts the delete. The result comes
                    // back through leaveStatus, where SUCCESSDELETE or ERROR is handled by the
                    // effect above. setShowDialog lets the dialog close itself by writing to the
                    // same flag.
                    AlkAlertDialog(
                        title = stringResource(R.string.leave_dialog_body),
                        subtitle = stringResource(R.string.this_action_cannot_be_undone),
                        primaryButtonText = stringResource(R.string.yes_delete),
                        primaryButtonAction = { model.showDialog.value = false; model.deleteLeaveRequests() },
                        primaryButtonColor = R.color.v3_error_04,
                        secondaryButtonText = stringResource(R.string.no_cancel),
                        secondaryButtonAction = { model.showDialog.value = false },
                        setShowDialog = { model.showDialog.value = it },
                    )
                }

                /* Balances and leave list */
                ConstraintLayout(modifier = Modifier.weight(1f)) {
                    // The ConstraintLayout around this column is weighted 1f, so it takes all the
                    // height the add button and bottom spacer leave free. That keeps the button
                    // pinned to the bottom.
                    Column {
                        // The header is skipped without an activity, because its info button needs
                        // one as the dialog context.
                        if (activity != null) {
                            LeaveHeader(activity, model)
                        }
                        // LeaveList looks up its own view model instead of receiving model.
                        LeaveList()
                    }
                }

                /* Add button */
                Column(
                    Modifier
                        .wrapContentHeight()
                        .padding(
                            start = 16.dp,
                            end = 16.dp
                        )
                        .padding(top = 16.dp)
                ) {

                    AlkButton(
                        stringResource(R.string.add_request),
                        iconLeft = R.drawable.ic_add,
                    ) {
                        // LeaveOpenAddRequestAction(activity) returns a function, and the trailing
                        // () calls it at once on each click.
                        LeaveOpenAddRequestAction(activity)()
                    }
                }

                // Leaves 16dp below the add button.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    )
}

/**
 * Draws the year picker above the balance card. The card holds two or three balance tiles, a
 * switch for days versus hours, and an info button placed over the card's top-end corner.
 */
@Composable
internal fun LeaveHeader(
    activity: AppCompatActivity,
    model: ScheduleViewModel
) {
    val year = model.scheduleState.value.leavesFilterYear

    // Each arrow reads the year again from state, not from the captured year, then fetches. The
    // fetch comes after changeYear, so from year Y, tapping previous sets Y - 1 before the new
    // list is requested.
    YearPicker(
        year = year,
        modifier = Modifier.padding(horizontal = 16.dp),
        previous = {
            model.changeYear(model.scheduleState.value.leavesFilterYear - 1)
            model.getLeaveRequests()
        },
        next = {
            model.changeYear(model.scheduleState.value.leavesFilterYear + 1)
            model.getLeaveRequests()
        }
    )

    /* Holidays balance */
    Box(
        modifier = Modifier
            .padding(
                start = 15.dp,
                top = 15.dp,
                end = 15.dp,
                bottom = 0.dp
            )
            .fillMaxWidth()
            .wrapContentWidth()
            .background(colorResource(id = R.color.v3_grey_03), RoundedCornerShape(10.dp))
    ) {
        // ConstraintLayout is used only so the info button can be pinned to the card's top-end
        // corner over the column.
        ConstraintLayout {
            val (infoButton) = createRefs()

            Column(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
            ) {

                /* Main title */
                Text(
                    text = stringResource(R.string.leave_holiday_balances),
                    modifier = Modifier.padding(4.dp),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = openSansFamily
                )


                /* Balance cards */
                Row {

                    // Each tile has weight 1f, so the tiles split the row evenly: halves when two
                    // are shown, thirds when the TOIL tile is present.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 5.dp)
                    ) {
                        Column {

                            /* Description */
                            Text(
                                text = stringResource(R.string.holidays),
                                modifier = Modifier.padding(4.dp),
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFamily
                            )

                            /* Holidays */
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(33.dp)
                                    .background(
                                        colorResource(R.color.v3_leave_request_type_vacation),
                                        RoundedCornerShape(7.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {

                                // The value and timeUnit are joined with no separator. If holiday
                                // is 12 and timeUnit is "h", the tile reads "12h".
                                Text(
                                    text = model.scheduleState.value.holidays.holiday.toString() +
                                            model.scheduleState.value.holidays.timeUnit,
                                    color = colorResource(id = R.color.white),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = openSansFamily
                                )
                            }
                        }
                    }

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 5.dp)
                    ) {
                        Column {
                            /* Description */
                            Text(
                                text = stringResource(R.string.bank_holidays),
                                modifier = Modifier.padding(4.dp),
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFamily
                            )

                            /* Bank holiday */
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(33.dp)
                                    .background(
                                        colorResource(R.color.v3_leave_request_type_bank_holiday),
                                        RoundedCornerShape(7.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {

                                Text(
                                    text = model.scheduleState.value.holidays.bankHoliday.toString() +
                                            model.scheduleState.value.holidays.timeUnit,
                                    color = colorResource(id = R.color.white),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = openSansFamily
                                )
                            }
                        }
                    }

                    // This is a substring test on holidaysType. The TOIL tile appears only when
                    // that text occurs, otherwise the first two tiles share the row.
                    if (model.scheduleState.value.holidaysType.contains("tpil")) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 5.dp)
                        ) {
                            Column {
                                /* Description */
                                Text(
                                    text = stringResource(R.string.toil),
                                    modifier = Modifier.padding(4.dp),
                                    color = colorResource(id = R.color.v3_grey_10),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = openSansFamily
                                )

                                /* TOIL */
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(33.dp)
                                        .background(Color(0xFF9FB0FC), RoundedCornerShape(7.dp)),
                                    contentAlignment = Alignment.Center
                                ) {

                                    // The TOIL tile uses fixed colors instead of color resources,
                                    // unlike the other two tiles.
                                    Text(
                                        text = model.scheduleState.value.holidays.toil.toString() +
                                                model.scheduleState.value.holidays.timeUnit,
                                        color = Color(0xFF232D5D),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = openSansFamily
                                    )
                                }

                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.v3_grey_02), thickness = 1.dp
                )

                // A tap anywhere on this row calls changeHolidayTimeUnit, the same as toggling the
                // switch. This makes the whole row act as the switch's touch target.
                Row(
                    modifier = Modifier.pointerInput(Unit) {
                        detectTapGestures {
                            model.changeHolidayTimeUnit()
                        }
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    /* Display balance as */
                    Text(
                        text = stringResource(R.string.display_balance_in),
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.v3_black),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily
                    )

                    // Checked means any format other than Hours. So the switch's on position is
                    // the days display, and each toggle asks the view model to flip the format.
                    Switch(
                        checked = model.scheduleState.value.holidays.timeFormat != HolidayBalanceTimeFormat.Hours,
                        onCheckedChange = {
                            model.changeHolidayTimeUnit()
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = colorResource(id = R.color.v3_success),
                            checkedTrackColor = colorResource(id = R.color.v3_success),
                            uncheckedThumbColor = colorResource(id = R.color.v3_lorsavex_blue),
                            uncheckedTrackColor = colorResource(id = R.color.v3_lorsavex_blue)
                        )
                    )


                    // For Hours, spaces are stripped from the string before its first letter is
                    // capitalized. If capitalizeFirstLetter returns null, the raw string is shown.
                    // The fixed 50dp width keeps the switch from shifting when the label changes.
                    Text(
                        text = when (model.scheduleState.value.holidays.timeFormat) {
                            HolidayBalanceTimeFormat.Hours -> capitalizeFirstLetter(
                                stringResource(R.string.hours).replace(" ", "")
                            ) ?: stringResource(R.string.hours)
                            else -> capitalizeFirstLetter(stringResource(R.string.time_days_abrv))
                                ?: stringResource(R.string.time_days_abrv)
                        },
                        modifier = Modifier.width(50.dp),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily
                    )
                }
            }

            /* Info button */
            Box(
                modifier = Modifier.constrainAs(infoButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
            ) {
                // The activity serves as the Context for the platform AlertDialog.
                IconButton(onClick = { dialogHolidayBalance(activity) }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info_outlined),
                        contentDescription = null,
                        tint = colorResource(id = R.color.v3_lorsavex_blue),
                    )
                }
            }
        }
    }


}


/**
 * Shows the leave requests in a pull-to-refresh list. The view model comes from viewModel() here,
 * not from hiltViewModel() as in Leave.
 */
@Composable
internal fun LeaveList() {
    val model: ScheduleViewModel = viewModel()
    // Local to this composable. It is set true on a pull, and LeaveListContent receives it so the
    // content can clear it.
    val isRefreshing = remember { mutableStateOf(false) }
    val activity = LocalContext.current.findActivity()

    val scheduleState = remember { model.scheduleState }


    // A pull sets the indicator and starts a new fetch for the current filter year.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing.value),
        onRefresh = {
            isRefreshing.value = true
            model.getLeaveRequests()
        },
        content = {
            LazyColumn(
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
                // The content clears the refresh indicator each time the LazyColumn builds it, not
                // when getLeaveRequests finishes.
                content = LeaveListContent(scheduleState, activity, isRefreshing)
            )
        }
    )
}

/**
 * Show dialog with information about the holiday balances
 *
 * @param context Context
 */
fun dialogHolidayBalance(context: Context) {
    // Builds a cancelable platform dialog whose single Close button cancels it.
    val builder = AlertDialog.Builder(context)
    builder.setMessage(R.string.leave_holiday_expandable).setCancelable(true)
        .setPositiveButton(R.string.close) { dialog, _ -> dialog.cancel() }

    val dialog: AlertDialog = builder.create()

    // The title is lowercased and then only its first character is uppercased. "HOLIDAY BALANCES"
    // would become "Holiday balances".
    dialog.setTitle(
        context.getString(R.string.leave_holiday_balances).lowercase().capitalize()
    )

    dialog.show()
}

/**
 * Show error box
 *
 * @param activity Activity
 * @param title    Title
 * @param message  Message
 */
fun errorAlerter(activity: Activity, title: String, message: String) {
    (activity as MainTabActivity).showErrorBox(
        title,
        message
    )
}

/**
 * Get first day of year
 *
 * @param year Year
 * @return Date
 */
fun getFirstDayOfYear(year: Int): Date {
    // The Calendar starts at the current moment, so the hour, minute and second of the result are
    // the current time of day, not midnight. Day, month and year are applied to the same instance,
    // and the Calendar resolves them together when time is read. The result is January 1 of the
    // given year.
    return Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.YEAR, year)
    }.time
}

/**
 * Get last day of year
 *
 * @param year Year
 * @return Date
 */
fun getLastDayOfYear(year: Int): Date {
    // Also keeps the current time of day. DAY_OF_MONTH 31 is set before the month, and the
    // Calendar resolves the fields together when time is read, so the result is December 31 of the
    // given year.
    return Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 31)
        set(Calendar.MONTH, Calendar.DECEMBER)
        set(Calendar.YEAR, year)
    }.time
}

/**
 * Send error to user
 *
 * @param viewModel View Model
 * @param activity Activity
 * @param title Title
 * @param generic Content
 */
fun sendErrorToUser(
    viewModel: ScheduleViewModel,
    activity: Activity,
    title: String,
    generic: String
) {
    // Only the exact text "Generic Error" in leaveError is replaced by the caller's generic
    // message. Any other value, including an empty string, is shown to the user as it is.
    if (viewModel.scheduleState.value.leaveError == "Generic Error") {
        errorAlerter(
            activity,
            title,
            generic
        )
    } else {
        errorAlerter(
            activity,
            title,
            viewModel.scheduleState.value.leaveError
        )
    }
}
