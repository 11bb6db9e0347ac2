/*
 * Draws one checklist as a card and wires its refresh icon to open the checklist history screen.
 * ChecklistItem reads every field of MyChecklist, and the three helpers below turn raw values into
 * an icon id, a relative "last completed" string and a 0–1 progress fraction. Tapping the refresh
 * image first stores the checklist in the shared ChecklistsViewModel and then swaps
 * ChecklistsHistoryFragment into the main container. The view model and fragment manager are
 * nullable, so with nulls, as in the preview, the safe calls skip the state update and the
 * navigation.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.calcDaysSince
import com.lorsavex.connect.app.core.utils.isBeforeToday
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import com.lorsavex.connect.app.ui.legacy.compose.UserBubbleCount
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsHistoryFragment
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import java.util.Date

/**
 * Card for a single checklist: a header with name, frequency and due date, then last-completed
 * info, then a progress row. viewModel and fragmentManager serve only the refresh click, so a null
 * for either turns that click's state change or navigation into a no-op.
 */
@Composable
fun ChecklistItem(
    checklist: MyChecklist,
    viewModel: ChecklistsViewModel?,
    fragmentManager: FragmentManager?
){
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(12.dp, 8.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = colorResource(id = R.color.v3_white),
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // This is the only weighted child in the row, so it takes all the width left after
                // the icon column is measured; the 3f value itself has no effect here.
                Column(
                    modifier = Modifier
                        .weight(3f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    Text(
                        text = checklist?.name ?: "",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        lineHeight = 18.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "${stringResource(id = R.string.frequency)}: ${checklist.descriptionFrequency() ?: ""}",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The due date becomes a string through safeToString before formatting as
                    // day/month/year. A null from the formatter, or a missing dueDate, shows "-".
                    Text(
                        text = "${stringResource(id = R.string.due_date)}: ${printDateWithFormat(checklist?.dueDate?.let { safeToString(it) }, "dd/MM/yyyy") ?: "-"}",
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily
                    )
                }
                // Intrinsic max height lets this column fit the 50dp icon plus the optional badge
                // without stretching to the left column's height.
                Column(
                    modifier = Modifier
                        .height(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ){
                    Image(
                        painter = painterResource(id = R.drawable.refresh),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .clickable {
                                // The selection is written before the transaction, so the view
                                // model already holds it when the history fragment is shown. A
                                // missing id is stored as an empty string, not null.
                                viewModel?.selectedChecklist = checklist
                                viewModel?.selectedChecklistId = checklist?.id ?: ""
                                val fragment = ChecklistsHistoryFragment.newInstance()
                                // replace drops the list fragment from main_content, and
                                // addToBackStack(null) lets back navigation restore it. The tag
                                // lets the fragment be found again by TAG.
                                fragmentManager?.beginTransaction()
                                    ?.replace(R.id.main_content, fragment, ChecklistsHistoryFragment.TAG)
                                    ?.addToBackStack(null)
                                    ?.commit()
                            }
                    )
                    // The comparison with true covers a null dueDate, which yields null and hides
                    // the badge. The badge appears only for a due date before today.
                    if (checklist?.dueDate?.let { isBeforeToday(it) } == true) {
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .clip(RoundedCornerShape(24.dp))
                                .background(colorResource(id = R.color.v3_warning)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(id = R.string.overdue),
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(16.dp, 4.dp),
                                color = Color.White,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = openSansFamily,
                                lineHeight = 15.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Divider(color = colorResource(id = R.color.v3_grey_02))
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // completedAt wins over lastCompletedAt. When both are null the text reads the
                // "never" string rather than an empty time.
                Text(
                    text = "${stringResource(id = R.string.last_completed)}: ${
                        if (checklist.completedAt != null) {
                            lastCompletedText(checklist.completedAt)
                        } else if (checklist.lastCompletedAt != null) {
                            lastCompletedText(checklist.lastCompletedAt)
                        } else {
                            stringResource(id = R.string.never)
                        }
                    }",
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                )
                if (checklist != null) {
                    // Completer bubbles appear only when done equals total, e.g. 5/5 but not 4/5.
                    // Two null counts also compare equal, so the bubbles show then too, fed an
                    // empty list if completedBy is null.
                    if (checklist.taskCount == checklist.taskDoneCount) {
                        UserBubbleCount(checklist.completedBy ?: listOf(
                        ))
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = "${stringResource(id = R.string.progress)}",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    style = TextStyle(letterSpacing = (-0.24).sp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                // Order sets precedence: a finished checklist is green even if warn is true.
                // Example: 3/3 with warn true gives v3_success, 2/3 with warn true gives
                // v3_events, and 2/3 with warn false or null gives v3_blue_06.
                val progressBarColor = when {
                    checklist.taskCount == checklist.taskDoneCount -> colorResource(id = R.color.v3_success)
                    checklist.warn == true -> colorResource(id = R.color.v3_events)
                    else -> colorResource(id = R.color.v3_blue_06)
                }
                // Null counts become 0.0 before dividing, so 3 done of 4 gives 0.75 and a null or
                // zero total gives 0 instead of NaN.
                LinearProgressIndicator(
                    progress = porcentageCalculator(valor = (checklist.taskDoneCount?.toDouble() ?: 0.0), (checklist.taskCount?.toDouble() ?: 0.0)).toFloat(),
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .height(8.dp)
                        .weight(1f),
                    color = progressBarColor,
                    backgroundColor = Color(0xFFF0F0F0)
                )
                Spacer(modifier = Modifier.width(12.dp))
                // A null count prints as "0", so a checklist with no counts reads "0/0".
                Text(
                    text = "${checklist.taskDoneCount ?: "0"}/${checklist.taskCount ?: "0"}",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    style = TextStyle(letterSpacing = (-0.24).sp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                // A null nfcStatus becomes an empty string, which reaches the fallback branch of
                // getNfcIcon.
                Image(
                    painter = painterResource(id = getNfcIcon(status = checklist.nfcStatus ?: "")),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                )
            }
        }
    }
}

/**
 * Preview with only a name and frequency; the null view model and fragment manager mean a tap
 * shows no screen.
 */
@Preview
@Composable
fun PreviewChecklistItem (
) {ChecklistItem(checklist = MyChecklist(name = "My Checklist", frequency = ChecklistFrequency.CF_0), viewModel = null, fragmentManager = null)}

/**
 * Maps the backend NFC status string to a drawable id. Matching is exact and case-sensitive; an
 * unknown or empty status gets the same "not available" icon as "no_nfc".
 */
@Composable
fun getNfcIcon(status: String): Int {
    when (status) {
        "no_nfc" -> {
            return R.drawable.nfc_not_available
        }
        "completed_with_nfc" -> {
            return R.drawable.nfc_green
        }
        "pending_nfc" -> {
            return R.drawable.nfc_black
        }
        "completed_without_nfc" -> {
            return R.drawable.nfc_red
        }
        else -> {
            return R.drawable.nfc_not_available
        }
    }
}

/**
 * Builds a relative time label from the day count since the date plus its HH:mm time. For 0 days
 * it uses the "today at" prefix, and for 1 a literal 1 before the singular suffix. Any other
 * count, including negatives, uses the plural form, e.g. 3 days at 14:05 gives "3", the days-ago
 * string, then "14:05". A null date yields an empty string.
 */
@Composable
fun lastCompletedText(date: Date?): String {
    if (date == null) return ""
    // The day count is computed from Date.toString(), so calcDaysSince must parse that default
    // format.
    val days = calcDaysSince(date.toString())
    when (days) {
        0 -> {
            return "${stringResource(id = R.string.today_at)}${printDateWithFormat(safeToString(date), "HH:mm")}"
        }
        1 -> {
            return "${1}${stringResource(id = R.string.day_ago_at)}${
                printDateWithFormat(
                    safeToString(date),
                    "HH:mm"
                )
            }"
        }
        else -> {
            return "${days}${stringResource(id = R.string.days_ago_at)}${
                printDateWithFormat(
                    safeToString(date),
                    "HH:mm"
                )
            }"
        }
    }
}

/**
 * Despite the name, this returns a fraction, not a percentage: 2 of 8 gives 0.25, which
 * LinearProgressIndicator takes directly. The result is not clamped, so valor above total yields a
 * value over 1.
 */
fun porcentageCalculator(valor: Double, total: Double): Double {
    // A zero total returns 0.0, because 0.0/0.0 would be NaN and any other value over zero would
    // be infinite.
    if (total == 0.0) return 0.0
    return valor / total
}
