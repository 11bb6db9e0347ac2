/*
 * Shows the schedule landing screen: a header image with a greeting and dashboard text, and under
 * it a rounded panel of summary cards for rosters, appointments and leave requests.
 * MainScheduleScreen asks ScheduleViewModel to load the dashboard and collects its state. While
 * that state is null it shows a spinner. Once it is set, InfoBox builds the cards from the counts
 * in DashboardModel. Private helpers turn the next shift or appointment into a label and a
 * date-range string, and tapping a card navigates to its MyScheduleScreens route.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.screens

import android.app.Activity
import android.view.View
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.size.Scale
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.getDateRange
import com.lorsavex.connect.app.core.utils.getWeekDay
import com.lorsavex.connect.app.core.utils.isToday
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.feature_schedule.domain.model.NextAppointment
import com.lorsavex.connect.app.v2.feature_schedule.domain.model.NextShift
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.DashboardModel
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.navigation.MyScheduleScreens
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.schedule_item.ScheduleItem
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

/**
 * Builds the three cards in one LazyColumn, each followed by an 8dp spacer except the last.
 * Missing counts fall back to 0, which selects the "no items" text and suppresses the date range.
 */
@Composable
private fun InfoBox(dashboardInfo: DashboardModel, navHostController: NavHostController) {
    LazyColumn() {
        // Computed in the list scope and read only by the roster card. A null shifts block counts
        // as 0 shifts.
        val rosterCount = dashboardInfo.shifts?.totalCount ?: 0
        item {
            ScheduleItem(
                headerTitle = stringResource(R.string.roster),
                text = if (rosterCount > 0) {
                    stringResource(R.string.you_have_rosters_this_week, rosterCount.toString())
                } else {
                    stringResource(R.string.you_have_no_shifts_this_week)
                },
                buttonText = if (rosterCount > 0) {
                    // Only reached when rosterCount is above 0. A null nextShift still yields an
                    // empty label here, not a crash.
                    getNextRosterWeekDay(shift = dashboardInfo.nextShift)
                } else {
                    stringResource(R.string.enjoy_your_week)
                },
                dateRange = if (rosterCount > 0) getNextRosterDateRange( dashboardInfo.nextShift) else "",
                iconResource = R.drawable.v3_briefcase,

                ) {
                navHostController.navigate(MyScheduleScreens.Roster.route)
            }
        }
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            // Unlike rosterCount, this is read inside the item's own lambda. A null appointments
            // block counts as 0.
            val appointmentCount = dashboardInfo.appointments?.totalCount ?: 0

            ScheduleItem(
                headerTitle = stringResource(R.string.appointments),
                text = if (appointmentCount > 0) {
                    stringResource(R.string.busy_you_have_meetings_this_week)
                } else {
                    stringResource(R.string.you_have_no_meetings_this_week)
                },
                buttonText = if (appointmentCount > 0) {
                    getNextAppointment(dashboardInfo.nextAppointment)
                } else {
                     stringResource(R.string.make_work_not_plans)

                },
                dateRange = if (appointmentCount > 0) getNextAppointmentDateRange(dashboardInfo.nextAppointment) else "",
                borderColor = R.color.v3_error,
                iconResource = R.drawable.v3_video,

                ) {
                navHostController.navigate(MyScheduleScreens.Appointments.route)


            }
        }
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        item {
            // Both leave counts default to 0 when leaveRequestBalances is null.
            val pendingCount = dashboardInfo.leaveRequestBalances?.pending ?: 0
            val reviewedCount = dashboardInfo.leaveRequestBalances?.reviewed ?: 0
            ScheduleItem(
                headerTitle = stringResource(R.string.leave_request_title),
                text = when {
                    reviewedCount > 0 -> stringResource(R.string.you_have_reviewed_leave_request)
                    pendingCount > 0 -> stringResource(R.string.you_have_pending_leaves)
                    else -> stringResource(R.string.you_have_no_pending_leaves)
                },
                borderColor = R.color.v3_leave_request_type_vacation,
                onButtonClick = {
                    navHostController.navigate(MyScheduleScreens.LeaveRequest.route)
                }
            )
        }
    }
}

@Composable
fun MainScheduleScreen(
    activity: Activity,
    parentView: View,
    navHostController: NavHostController,
    viewModel: ScheduleViewModel = hiltViewModel(),
) {

    // Held as State rather than delegated, so every read below goes through .value and recomposes
    // when the ViewModel publishes a new dashboard.
    val dashboardInfo = viewModel.dashboardState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the dashboard is requested once when this composable enters composition,
    // not on each recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.getDashboard()
    }
    LorsavexTheme {
        // Starts the panel 150dp up, the same as the header image height, so the panel covers the
        // header until data arrives.
        var position by remember { mutableFloatStateOf(-150f) }
        // Animates every change of position linearly over 500ms. That turns the single jump from
        // -150 to -15 into a slide.
        val animatedPosition by animateFloatAsState(
            targetValue = position,
            animationSpec = tween(
                durationMillis = 500,
                easing = LinearEasing
            ),
            label = ""
        )

        Scaffold(
            topBar = {
                AlkToolbarV2(
                    title = stringResource(R.string.my_schedule_title),
                    showAwards = UserSession.currentHotel.hasAwards,
                    activity = activity,
                    parentView = parentView,
                    showNotifications = true,
                )
            },
            backgroundColor = colorResource(id = R.color.white)

        ) { innerPadding ->

            Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {



                // Missing image url or text becomes an empty string. An empty url leaves AlkImage
                // to show its placeholder.
                ScheduleHeader(
                    url = dashboardInfo.value?.image?.url ?: "",
                    text = dashboardInfo.value?.text ?: ""
                )

                // Info Box
                Box(
                    modifier = Modifier
                        .offset(y = animatedPosition.dp)
                        .clip(RoundedCornerShape((16.dp)))
                        .background(colorResource(R.color.v3_white))
                        .fillMaxSize()
                        .padding(16.dp)
                ) {
                    // First non-null dashboard moves the target to -15, which slides the panel
                    // down so it overlaps the header by 15dp. Later recompositions assign the same
                    // value, so the slide is not restarted. While the value is null, position
                    // stays at -150 and only the spinner is shown.
                    dashboardInfo.value?.let { dashboardInfoModel ->
                        position = -15f
                        InfoBox(dashboardInfoModel, navHostController)
                    } ?: run {
                        AlkCircularProgress()
                    }

                }
            }
        }
    }
}

/**
 * Layers the greeting column on top of a 150dp cropped image in one Box. The wide end padding
 * keeps the text clear of the right side.
 */
@Composable
private fun ScheduleHeader(url: String, text: String) {
    Box {
        AlkImage(
            url,
            placeholder = R.drawable.backgroundimage,
            circular = false,
            modifier = Modifier.height(150.dp).fillMaxWidth(),
            scale = Scale.FILL,
            contentScale = ContentScale.Crop,

            )

        Column(
            modifier = Modifier.padding(
                start = 32.dp, top = 24.dp, end = 100.dp, bottom = 50.dp
            )
        ) {
            // A null profile or first name still renders the greeting word, a space and the
            // trailing comma.
            Text(
                "${stringResource(R.string.hi)} ${UserSession.currentUser.profile?.firstName ?: ""},",
                color = colorResource(R.color.v3_white),
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
                softWrap = false,
                maxLines = 1,

                )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text,
                color = colorResource(R.color.v3_white),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
                softWrap = false,
                maxLines = 2,

                )
        }
    }
}


/**
 * Returns an empty string when the appointment or its start is null. Otherwise it appends either
 * the "today" text or "on" plus the weekday to the prefix, with no separator added in code. A null
 * weekday leaves just the "on" text.
 */
@Composable
private fun getNextAppointment(appointment: NextAppointment?): String {
    val text = appointment?.start ?: return ""
    return "${stringResource(id = R.string.next_appointment_is)}${
        if (isToday(text)) {
            stringResource(R.string.today)
        } else {
            "${stringResource(id = R.string.on)}${getWeekDay(text) ?: ""}"
        }
    }"
}

/**
 * Formats start and end separately with getDateRange and joins them with two spaces. A null side
 * contributes nothing, so a missing appointment gives just the two spaces.
 */
private fun getNextAppointmentDateRange(appointment: NextAppointment?): String {

    return "${
        appointment?.start?.let { getDateRange(it) } ?: ""
    }  ${
        appointment?.end?.let { getDateRange(it) } ?: ""
    }"
}

/**
 * Same joining rule as the appointment range, but applied to shiftStart and shiftEnd.
 */
private fun getNextRosterDateRange(shift: NextShift?): String {
    return "${
        shift?.shiftStart?.let { getDateRange(it) } ?: ""
    }  ${
        shift?.shiftEnd?.let { getDateRange(it) } ?: ""
    }"
}

/**
 * A null shift yields an empty string. Shifts whose shiftType.category is exactly the literal
 * "holiday" use the leave wording and every other category uses the shift wording. Today's shifts
 * get a single fixed phrase. Later shifts get the label, a space, the "on" text and the weekday.
 */
@Composable
private fun getNextRosterWeekDay(shift: NextShift?): String {
    val text = shift?.let { s ->
        "${
            if (isToday(s.shiftStart)) {
                if (s.shiftType.category == "holiday") {
                    stringResource(R.string.holiday_today)
                } else {
                    stringResource(R.string.shift_today)
                }
            } else {
                "${
                    if (s.shiftType.category == "holiday") {
                        stringResource(id = R.string.next_leave_on)
                    } else {
                        stringResource(id = R.string.next_shift)
                    }
                } ${stringResource(id = R.string.on)}${getWeekDay(s.shiftStart) ?: ""}"
            }
        }"
    }
    // Falls back to an empty string only for the null-shift case, since the let block always
    // produces text.
    return text ?: ""
}

/**
 * Builds the same text as the holiday branch of getNextRosterWeekDay, but without the category
 * check, so it requires a non-null shift.
 */
@Composable
private fun nextHolidays(shift: NextShift): String {
    return "${
        if (isToday(shift.shiftStart)) {
            stringResource(R.string.holiday_today)
        } else {
            "${stringResource(id = R.string.next_leave_on)} ${
                stringResource(
                    id = R.string.on
                )
            }${getWeekDay(shift.shiftStart) ?: ""}"
        }
    }"
}
