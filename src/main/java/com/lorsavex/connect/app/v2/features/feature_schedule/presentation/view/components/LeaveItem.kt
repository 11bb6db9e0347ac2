/*
 * Renders one leave request as a card and supplies the helpers that turn its data into labels and
 * colors. LeaveItem builds the card from getDatesTitle, getTotalDays and getTotalDaysText for the
 * date line, getTypeString for the type line, and the overall-status overloads for the chip. Two
 * overload pairs exist: one keyed by the overall status enum, the other by a per-day status name
 * string. The card deletes nothing itself; the trash icon only writes a dialog flag and a deletion
 * id into the ScheduleViewModel.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.ui.legacy.compose.CustomChip
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Leave
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.LeaveNodes
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel
import java.util.Date
import java.util.Locale

/**
 * A null or unlisted status falls to the orange color, and REVIEWED and PARTIALLY_REVIEWED share
 * one color although their labels differ.
 */
fun getColorStatus(status: LeaveRequestDefinitionOverallStatusEnum?): Int {
    return when (status) {
        LeaveRequestDefinitionOverallStatusEnum.APPROVED -> {
            R.color.v3_success
        }
        LeaveRequestDefinitionOverallStatusEnum.PENDING -> {
            R.color.v3_warning
        }
        LeaveRequestDefinitionOverallStatusEnum.DECLINED -> {
            R.color.v3_error
        }
        LeaveRequestDefinitionOverallStatusEnum.REVIEWED,
        LeaveRequestDefinitionOverallStatusEnum.PARTIALLY_REVIEWED -> {
            R.color.reviewed
        }
        else -> {
            R.color.new_structure_lorsavex_orange
        }
    }
}

/**
 * A null or unlisted status shows the pending label, while getColorStatus gives it the orange
 * color rather than the warning color used for PENDING.
 */
fun getStatusString(status: LeaveRequestDefinitionOverallStatusEnum?): Int {
    return when (status) {
        LeaveRequestDefinitionOverallStatusEnum.APPROVED -> {
            R.string.approved
        }
        LeaveRequestDefinitionOverallStatusEnum.PENDING -> {
            R.string.pending
        }
        LeaveRequestDefinitionOverallStatusEnum.DECLINED -> {
            R.string.declined
        }
        LeaveRequestDefinitionOverallStatusEnum.REVIEWED -> {
            R.string.reviewed
        }
        LeaveRequestDefinitionOverallStatusEnum.PARTIALLY_REVIEWED -> {
            R.string.partially_reviewed
        }
        else -> {
            R.string.pending
        }
    }
}

/**
 * Matches against enum constant names such as "APPROVE" and "DECLINE", exactly and
 * case-sensitively, so "approve" falls to the else branch and gets the warning color.
 */
fun getColorStatus(status: String): Int {
    return when (status) {
        LeaveRequestStatusEnum.APPROVE.name -> {
            R.color.v3_success
        }
        LeaveRequestStatusEnum.PENDING.name -> {
            R.color.v3_warning
        }
        LeaveRequestStatusEnum.DECLINE.name -> {
            R.color.v3_error
        }
        else -> {
            R.color.v3_warning
        }
    }
}

/**
 * Uses the same keys as the string color overload, so any unmatched string gets both the pending
 * label and the pending color.
 */
fun getStatusString(status: String): Int {
    return when (status) {
        LeaveRequestStatusEnum.APPROVE.name -> {
            R.string.approved
        }
        LeaveRequestStatusEnum.PENDING.name -> {
            R.string.pending
        }
        LeaveRequestStatusEnum.DECLINE.name -> {
            R.string.declined
        }
        else -> {
            R.string.pending
        }
    }
}

/**
 * A tap anywhere on the card runs onClick, while the trash icon has its own click handler for
 * deletion.
 */
@Composable
fun LeaveItem(leave: Leave, onClick: () -> Unit) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so items under
    // the same owner write to the same dialog state.
    val viewModel: ScheduleViewModel = viewModel()
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .wrapContentSize()
            .padding(10.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.White,
        elevation = 2.dp,
    ) {
        // Leave.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Leave data.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(3f)
            ) {
                // Leave date(s).
                Text(
                    text = buildAnnotatedString {
                        // Builds the bold date range followed by the normal-weight count. For
                        // nodes on 10, 12 and 14 March, it shows the range, then " - 3", then the
                        // leave_days text.
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.W600)
                        ) {
                            append(getDatesTitle(leave))
                        }
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.W400)
                        ) {
                            append(" - ")
                            // The count and the day/days string are joined with no separator, so
                            // any space must come from the resource text.
                            append(getTotalDays(leave) + stringResource(getTotalDaysText(leave)))
                        }
                    },
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.height(6.dp))

                // Leave type.
                Text(
                    text = stringResource(getTypeString(leave.requestType?.name ?: "vacation")),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.W600,
                    lineHeight = 22.sp,
                )

                // Only null selects the placeholder text. An empty note string is not null and
                // renders as an empty line.
                if (leave.note == null) {
                    Spacer(modifier = Modifier.height(6.dp))
                    // Leave note.
                    Text(
                        text = stringResource(R.string.leave_note_none),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight.W400
                    )
                } else {
                    Spacer(modifier = Modifier.height(6.dp))
                    // Leave note.
                    Text(
                        text = leave.note ?: "",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight.W400,
                        overflow = TextOverflow.Ellipsis,
                    )
                }


            }

            // Leave status.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {

                // Only the first requested day's status decides whether the trash icon appears.
                // Other days and overallStatus are not checked, and an empty node list yields
                // null, which shows the invisible placeholder.
                if (leave.requestedDates.nodes.firstOrNull()?.status == LeaveRequestStatusEnum.PENDING.name) {
                    Icon(
                        painter = painterResource(id = R.drawable.trash),
                        contentDescription = "scheduleAdminOptions",
                        modifier = Modifier.clickable {
                            // Raises the dialog flag and records this leave's id; both are set in
                            // the same click, before anything reads them on the next
                            // recomposition.
                            viewModel.showDialog.value = true
                            viewModel.setDeletionId(leave.id)
                        },
                        tint = Color.LightGray
                    )
                } else {
                    // alpha(0f) hides the icon but keeps its layout space, so the chip sits at the
                    // same height in rows with and without the trash icon.
                    Icon(
                        Icons.Default.MoreVert,
                        null,
                        modifier = Modifier.alpha(0f)
                    )
                }

                // The row's IntrinsicSize.Max height lets this fillMaxHeight column match the data
                // column. The weighted spacer then pushes the chip to the bottom.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                // The chip reflects overallStatus through the enum overloads, not the per-day
                // status used for the trash icon.
                CustomChip(
                    text = stringResource(id = getStatusString(leave.overallStatus)),
                    color = colorResource(id = getColorStatus(leave.overallStatus)),
                )
            }
        }
    }
}

/**
 * Uppercases the first character and lowercases the rest, so "hELLO" becomes "Hello". Kotlin's
 * uppercase() and lowercase() are locale-invariant, and an empty input is returned as is.
 */
fun capitalizeFirstLetter(input: String): String {
    return if (input.isEmpty()) {
        input
    } else {
        input.substring(0, 1).uppercase() + input.substring(1).lowercase()
    }
}

/**
 * With two or more nodes, the earliest and latest days are found by scanning, so node order does
 * not matter. With one or zero nodes, a single date is shown.
 */
fun getDatesTitle(leave: Leave): String {
    return if (leave.requestedDates.nodes.size > 1) {
        // After the loop, firstDate holds the latest day and lastDate the earliest one.
        var firstDate = if (leave.requestedDates.nodes.isNotEmpty())
            // The outer size > 1 check means the list is never empty here, so the Date() fallbacks
            // are never used. The seeds are the first and last nodes.
            leave.requestedDates.nodes.firstOrNull()?.requestDay
        else Date()
        var lastDate = if (leave.requestedDates.nodes.isNotEmpty())
            leave.requestedDates.nodes.getOrNull(leave.requestedDates.nodes.size - 1)?.requestDay
        else Date()

        leave.requestedDates.nodes.forEach {
            // The comparisons are strict, so a repeated day leaves the bounds unchanged.
            if (it.requestDay.before(lastDate)) {
                lastDate = it.requestDay
            }
            if (it.requestDay.after(firstDate)) {
                firstDate = it.requestDay
            }
        }
        // month is the 0–11 index from Date.getMonth. When the months are equal, the month name is
        // printed once after the later day; otherwise each date carries its own month.
        if (firstDate?.month == lastDate?.month) {
            "${lastDate?.toDateString("d")} - ${firstDate?.toDateString("d")} ${
                lastDate?.toDateString(
                    "MMM"
                )
            }"
        } else {
            "${lastDate?.toDateString("d MMM")} - ${firstDate?.toDateString("d MMM")}"
        }
    } else {
        // A single node is formatted with the "MMMM d" pattern, and an empty list gives an empty
        // string.
        leave.requestedDates.nodes.firstOrNull()?.requestDay?.toDateString("MMMM d") ?: ""
    }
}

/**
 * Counts nodes, not distinct dates, so two nodes for the same day count as 2.
 */
fun getTotalDays(leave: Leave): String {
    return "${leave.requestedDates.nodes.size}"
}

/**
 * Only more than one node picks the plural string, so both 0 and 1 use leave_day.
 */
fun getTotalDaysText(leave: Leave): Int {
    return if (leave.requestedDates.nodes.size > 1) {
        R.string.leave_days
    } else {
        R.string.leave_day
    }
}

/**
 * Lowercasing with Locale.ROOT lets "DAYOFF" and "DayOff" both match. Any unknown type keeps the
 * holiday default, which is also what LeaveItem's "vacation" fallback for a null requestType
 * resolves to.
 */
fun getTypeString(status: String): Int {
    var string = R.string.holiday
    when (status.lowercase(Locale.ROOT)) {
        "vacation" -> {
            string = R.string.holiday
        }
        "dayoff" -> {
            string = R.string.day_off
        }
        "tpil", "toil" -> {
            string = R.string.toil
        }
        "bank_holiday" -> {
            string = R.string.bank_holiday
        }
        "long_term_absence" -> {
            string = R.string.long_term_absence
        }
    }
    return string
}
