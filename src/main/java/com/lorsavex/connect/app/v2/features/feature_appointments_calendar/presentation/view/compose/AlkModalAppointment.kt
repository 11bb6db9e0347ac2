/*
 * Renders the detail sheet for the appointment in AppointmentsViewModel.selectedAppointment. It
 * shows a spinner until that state is non-null, then one scrolling column of labelled sections.
 * Each section reads one field of the appointment and falls back to a localized placeholder or
 * empty text when the field is missing. The rows under the agenda and task headings take taps: a
 * tap hands the item to the view model, and the check mark redraws only when the view model
 * publishes a changed appointment. formatDate turns the start and end Dates into English text with
 * a day-of-month suffix.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.color.isValidColorHexString
import com.lorsavex.connect.app.core.utils.date.calendar.getDayOfMonthSuffix
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose.list.AlkAppointmentUser
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.viewmodel.AppointmentsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * model defaults to hiltViewModel(), which resolves the view model from the current
 * ViewModelStoreOwner. The sheet therefore acts on the same selection as the calendar only if both
 * share that owner or the caller passes its instance. modifier is slotted into the middle of the
 * content modifier chain rather than applied outermost.
 */
@Composable
fun AlkModalAppointment(
    model: AppointmentsViewModel = hiltViewModel(),
    closeSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and
    // recomposes on each emission. Because appointment is a delegated property, Kotlin cannot
    // smart-cast it after the null check below, which is why every later read still uses ?. even
    // inside the non-null branch.
    val appointment by model.selectedAppointment.collectAsStateWithLifecycle()
    // The scroll state is remembered, so the scroll position survives recompositions such as the
    // one after an agenda item or task is toggled and a new appointment is emitted.
    val scrollState = rememberScrollState()
    // Modifier order matters here: size constraints, background and the 16dp inset come first,
    // then the caller's modifier, then verticalScroll last, so the background and padding stay
    // fixed while only the inner content scrolls. heightIn gives a 200dp floor matching the
    // loading box. The bottom padding is zero because the trailing 28dp spacer supplies the bottom
    // gap.
    val contentModifier =
        Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .heightIn(min = 200.dp)
            .background(MaterialTheme.colors.surface)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .then(
                modifier
                    .then(
                        Modifier
                            .verticalScroll(
                                scrollState
                            )
                    )
            )
    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While no appointment is selected or loaded, the sheet shows only a spinner centred in a
        // 200dp box, and none of the sections below are composed until the state becomes non-null.
        if (appointment == null) {
            Box(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            // Header row with a 16dp colour swatch followed by the title.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // android.graphics.Color.parseColor throws IllegalArgumentException for strings it
                // cannot parse, so the hex check must run first or a bad value would crash
                // composition. Any color that fails the check is drawn with a fixed blue resource
                // instead. A null color reaches the check through the elvis rather than reaching
                // parseColor.
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(
                            RoundedCornerShape(2.dp)
                        )
                        .background(
                            color = if (isValidColorHexString(appointment?.color ?: "")) {
                                Color(
                                    android.graphics.Color.parseColor(appointment?.color)
                                )
                            } else {
                                colorResource(R.color.v3_lorsavex_blue)
                            }
                        )
                )
                Spacer(modifier = Modifier.width(16.dp))
                // A null title renders as empty text, leaving the swatch alone on the row.
                Text(
                    text = appointment?.title ?: "",
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 18.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    lineHeight = 22.sp
                )
            }
            Spacer(modifier = Modifier.height(17.dp))
            // Every section label here uses 14sp weight 600 and every value 16sp weight 400, each
            // set inline, so a visual change has to be repeated at each Text.
            Text(
                text = stringResource(R.string.appointments_start_date),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.v3_schedule),
                    contentDescription = "calendar",
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.v3_lorsavex_blue)
                )
                Spacer(Modifier.width(16.dp))
                // formatDate returns an empty string for a null start, so the row then shows only
                // the icon.
                Text(
                    text = formatDate(appointment?.start),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    lineHeight = 22.sp
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.appointments_end_date),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.v3_schedule),
                    contentDescription = "calendar",
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.v3_lorsavex_blue)
                )
                Spacer(Modifier.width(16.dp))
                // The end time goes through the same formatDate path, so both rows share one
                // pattern, locale and time zone.
                Text(
                    text = formatDate(appointment?.end),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    lineHeight = 22.sp
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            // Both columns take weight 1f, so after the 16dp gap each gets half of the remaining
            // width and long values wrap instead of pushing the other column aside.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.appointments_type),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        lineHeight = 22.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // A missing type or type name shows as empty text, not a placeholder.
                    Text(
                        text = appointment?.appointmentType?.name ?: "",
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.appointments_category),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        lineHeight = 22.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The category text comes from beautifulPrint on app; a null app shows as
                    // empty text.
                    Text(
                        text = appointment?.app?.beautifulPrint() ?: "",
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.appointments_organizer),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The organizer block is drawn only when staff is non-null. There is no placeholder,
            // so a missing organizer leaves the label with nothing beneath it.
            appointment?.staff?.let {
                AlkAppointmentUser(
                    user = it
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.appointments_attendees),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Comparing with true collapses the nullable Boolean: the placeholder appears only for
            // a non-null empty list, while a null list shows neither placeholder nor rows.
            if (appointment?.staffAttendees?.isEmpty() == true) {
                Text(
                    text = stringResource(R.string.appointments_no_attendees),
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    lineHeight = 22.sp
                )
            }
            // One AlkAppointmentUser per attendee, in list order; an empty or null list draws
            // nothing here.
            appointment?.staffAttendees?.forEach {
                AlkAppointmentUser(
                    user = it
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.appointments_notes),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            // isNullOrBlank sends null, empty and whitespace-only notes to the no-notes
            // placeholder.
            Text(
                text = if (appointment?.notes.isNullOrBlank()) {
                    stringResource(R.string.appointments_no_notes)
                } else {
                    // The delegated property cannot be smart-cast, so the compiler still sees a
                    // nullable String here; the elvis exists to satisfy the type of text.
                    appointment?.notes ?: stringResource(R.string.appointments_no_notes)
                },
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(28.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.appointments_site),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        lineHeight = 22.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // Only a null hotel or a null hotel name falls back to the placeholder; a
                    // blank name is shown as it is.
                    Text(
                        text = appointment?.hotel?.name ?: stringResource(R.string.appointments_no_site),
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.appointments_prospect),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        lineHeight = 22.sp
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // takeIf turns a null or blank prospect name into null, so both cases show the
                    // no-prospect placeholder.
                    Text(
                        text = appointment?.prospect?.name.takeIf { it.isNullOrBlank().not() }
                            ?: stringResource(R.string.appointments_no_prospect),
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.appointments_meeting_reason),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            // Falls back to the placeholder when the meeting reason or its name is null.
            Text(
                text = appointment?.meetingReason?.name
                    ?: stringResource(R.string.appointments_no_meeting_reason),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.appointments_location),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            // Only null falls back; a blank location string is shown as it is.
            Text(
                text = appointment?.location ?: stringResource(R.string.appointments_no_location),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.appointments_agenda),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            // The placeholder shows only for a non-null empty node list; a null agenda or null
            // node list leaves the label with nothing under it.
            if (appointment?.agenda?.nodes?.isEmpty() == true) {
                Text(
                    text = stringResource(R.string.appointments_no_agenda),
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    lineHeight = 22.sp
                )
            }
            // Each agenda node gets a full-width tappable row, preceded by a 10dp gap.
            appointment?.agenda?.nodes?.forEach {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The tap passes the node itself to the view model and changes nothing
                            // locally. The icon, tint and strike-through below are recomputed only
                            // when selectedAppointment emits an updated appointment.
                            model.updateAgendaValue(it)
                        },
                    verticalAlignment = Alignment.Top
                ) {
                    // completed is compared with true, so a null flag is drawn the same as false:
                    // empty box, grey tint and no strike-through. size(24.dp) followed by
                    // padding(top = 4.dp) leaves a 24 by 20dp drawing area, which shrinks the
                    // glyph and moves it down toward the first line of text under Alignment.Top.
                    Icon(
                        painter = if (it.completed == true) {
                            painterResource(R.drawable.v3_success_filled)
                        } else {
                            painterResource(R.drawable.v3_task_empty)
                        },
                        contentDescription = "calendar",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(top = 4.dp),
                        tint = if (it.completed == true) {
                            colorResource(R.color.v3_success)
                        } else {
                            colorResource(R.color.v3_grey_09)
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // The explicit color, size, family, weight and line height arguments override
                    // the same fields of style, so the TextStyle only contributes the line-through
                    // for completed items.
                    Text(
                        text = it.title ?: "",
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp,
                        style = if (it.completed == true) {
                            TextStyle(textDecoration = TextDecoration.LineThrough)
                        } else {
                            TextStyle()
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            Text(
                text = stringResource(R.string.appointments_task),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
            // Same rule as the agenda: the placeholder shows only for a non-null empty task list.
            if (appointment?.dynamicTasks?.isEmpty() == true) {
                Text(
                    text = stringResource(R.string.appointments_no_task),
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    lineHeight = 22.sp
                )
            }
            // Tasks repeat the agenda layout but read name instead of title and report taps
            // through updateTaskValue. A null completed flag is again drawn as incomplete.
            appointment?.dynamicTasks?.forEach {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // As with agenda nodes, the row's look follows the view model's next
                            // emission, not the tap itself.
                            model.updateTaskValue(it)
                        },
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = if (it.completed == true) {
                            painterResource(R.drawable.v3_success_filled)
                        } else {
                            painterResource(R.drawable.v3_task_empty)
                        },
                        contentDescription = "calendar",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(top = 4.dp),
                        tint = if (it.completed == true) {
                            colorResource(R.color.v3_success)
                        } else {
                            colorResource(R.color.v3_grey_09)
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = it.name ?: "",
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.sp,
                        style = if (it.completed == true) {
                            TextStyle(textDecoration = TextDecoration.LineThrough)
                        } else {
                            TextStyle()
                        }
                    )
                }
            }
            // Closes the scroll content with the bottom gap that the zero bottom padding leaves
            // out.
            Spacer(modifier = Modifier.height(28.dp))
        }
    }
}

/**
 * Formats a date as the full weekday, the day of month with its suffix, the full month name, a
 * four-digit year and 24-hour time. It returns an empty string for null, so callers can pass
 * nullable fields directly.
 */
private fun formatDate(date: Date?): String {
    if (date == null) {
        return ""
    }

    // The suffix is spliced into the pattern inside single quotes so SimpleDateFormat treats its
    // letters as literal text; unquoted, letters that are not pattern letters make the constructor
    // throw. Locale.ENGLISH keeps weekday and month names in English whatever the device locale.
    // For 2:05 pm, HH:mm prints 14:05, and d prints a day such as 3 without a leading zero. A new
    // formatter is built on each call because the pattern depends on the date and SimpleDateFormat
    // is not thread-safe.
    val dateFormat = SimpleDateFormat("EEEE, d'${getDayOfMonthSuffix(date)}' MMMM, yyyy HH:mm", Locale.ENGLISH)
    // Formatting uses the JVM default time zone, so the same Date can show a different day and
    // time on devices set to different zones.
    return dateFormat.format(date)
}
