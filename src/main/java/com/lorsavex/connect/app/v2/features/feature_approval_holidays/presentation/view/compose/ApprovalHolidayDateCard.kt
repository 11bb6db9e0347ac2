/*
 * Draws one requested leave day as a card for an approver. A type badge, the formatted date and a
 * status pill head the card, followed by the leave type and the paid hours. While the day is
 * PENDING, the type becomes a dropdown and the hours become an input box, and both send every
 * change to ApprovalHolidaysViewModel together with the same RequestedDate. The shown hours
 * therefore come back through requestedDate, not from local state. Pending days also get
 * collapsible roster notes, a collapsible others-on-leave list, and Approve and Decline buttons;
 * other days show HR's decline message instead.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.annotation.ColorRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusModifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum
import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The card keeps only UI toggles of its own: edits go to viewModel, and what is drawn is read from
 * requestedDate, rosterNotes, note and userList on each recomposition. onApprove and onDecline are
 * optional; when they are null, the buttons still render but their clicks do nothing. The PENDING
 * status decides almost every branch below, so a day in any other status is read-only.
 */
@Composable
fun ApprovalHolidayDateCard(
    requestedDate: RequestedDate,
    rosterNotes: String? = null,
    note: String? = null,
    userList: List<User>,
    viewModel: ApprovalHolidaysViewModel,
    onApprove: (() -> Unit)? = null,
    onDecline: (() -> Unit)? = null
) {
    // Expansion flags for the two collapsible sections. They are remembered per card instance and
    // start closed each time the card enters composition.
    val rosterNotesOpened = remember { mutableStateOf(false) }
    val othersOnLeaveOpened = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.White,
        elevation = 5.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Header row: the type badge and date sit on the left, and the weighted Spacer pushes
            // the status pill to the right edge.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge reads requestedDate.requestType, not newSelectedType, so it changes
                // only when a new requestedDate arrives from the caller.
                LeaveRequestTypeCircleTag(requestedDate.requestType)
                Spacer(modifier = Modifier.width(10.dp))
                // formatDate returns an empty string for a null date, so the header still lays
                // out.
                Text(
                    text = formatDate(requestedDate.requestDay),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 18.sp,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.weight(1f))
                val status = requestedDate.status
                // Pill colour for each status. Any other value, null included, falls to the else
                // colour, so a new status needs a branch here and in getStatus to get its own
                // look.
                val bgColor = when (status) {
                    LeaveRequestStatusEnum.APPROVE -> Color(0xFF35C759)
                    LeaveRequestStatusEnum.DECLINE -> Color(0xFFFF1D13)
                    LeaveRequestStatusEnum.PENDING -> Color(0xFFFFBB00)
                    else -> Color(0xFF969696)
                }
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clip(RoundedCornerShape(24.dp))
                        .background(bgColor),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp),
                        text = if (status != null) getStatus(status) else "",
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        lineHeight = 15.sp,
                        maxLines = 1
                    )
                }
            }
            // Controls whether the type dropdown is open; it is reset to false on pick or dismiss.
            val menuExpanded = remember { mutableStateOf(false) }
            // Seeded from requestedDate.requestType only on first composition. After that, only a
            // dropdown pick changes it, and the pick sets it before calling the view model, so the
            // label updates at once.
            val newSelectedType = remember { mutableStateOf(requestedDate.requestType) }
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Builds the label from the enum's raw value: underscores become spaces, and
                    // capitalize raises only the first character, so a raw value "a_b" reads "A
                    // b". A null type gives an empty label.
                    var typeTxt =
                        newSelectedType.value?.rawValue()?.replace("_", " ")?.capitalize() ?: ""
                    // TPIL is the one type whose label comes from a string resource instead of its
                    // raw value. The dropdown items below still show the raw-value form for every
                    // type.
                    if (newSelectedType.value == LeaveRequestType.TPIL)
                        typeTxt = stringResource(R.string.toil)
                    Row(
                        modifier = Modifier.clickable {
                            if (requestedDate.status == LeaveRequestStatusEnum.PENDING)
                                menuExpanded.value = true
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(modifier = Modifier.padding(end = 10.dp), text = typeTxt)
                        if (requestedDate.status == LeaveRequestStatusEnum.PENDING)
                            Icon(
                                imageVector = Icons.Default.ArrowDropDown,
                                contentDescription = null
                            )
                    }

                    // Lists every LeaveRequestType in declaration order. A pick updates the local
                    // label, hands the type and this day to the view model, then closes the menu.
                    // Dismissing without a pick changes nothing.
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        LeaveRequestType.values().forEach { type ->
                            DropdownMenuItem(onClick = {
                                newSelectedType.value = type
                                viewModel.updateSelectedApprovalDateType(type, requestedDate)
                                menuExpanded.value = false
                            }) {
                                Text(text = type.rawValue().replace("_", " ").capitalize())
                            }
                        }
                    }
                }
                // Paid hours are editable only while the day is PENDING. Otherwise they are shown
                // as text through formatFloat from the numeric noOfHours, not from
                // noOfHoursString.
                if (requestedDate.status == LeaveRequestStatusEnum.PENDING)
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(text = stringResource(R.string.leave_paid_hours))
                        // isFocused holds the last focus state seen, so the focus callback can
                        // detect the moment focus is lost. focusRequester is attached to the field
                        // but never asked for focus here.
                        val isFocused = remember { mutableStateOf(false) }
                        val focusRequester = remember { FocusRequester() }
                        // Digits with an optional decimal part, "." or "," as separator
                        val regex = Regex("[0-9]+([.,][0-9]*)?")
                        val keyboardOption = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Decimal
                        )

                        // The field is controlled by requestedDate.noOfHoursString. A keystroke is
                        // forwarded only when the new text is empty or matches regex: "7", "7.5"
                        // and "7," pass, while ".5" or "7.5.1" are dropped and the field keeps its
                        // old text. Empty text is let through so the user can clear the box.
                        BasicTextField(
                            value = requestedDate.noOfHoursString,
                            onValueChange = {
                                if (it.isEmpty() || regex.matches(it))
                                    viewModel.updateSelectedApprovalDateHours(it, requestedDate)
                            },
                            modifier = Modifier
                                .width(40.dp)
                                .height(24.dp)
                                .border(
                                    1.dp,
                                    colorResource(R.color.v3_grey_08),
                                    RoundedCornerShape(8.dp)
                                )
                                .focusModifier()
                                .onFocusChanged {
                                    // Fires only on a focused-to-unfocused transition (a field left
                                    // empty is stored as "0"). isFocused starts false, so the first
                                    // callback, made while the field is unfocused, does not report
                                    // a lost focus.
                                    if (isFocused.value && !it.isFocused)
                                        viewModel.updateSelectedApprovalDateHours(requestedDate.noOfHoursString.ifEmpty { "0" }, requestedDate)
                                    // Stored after the check, so the next callback compares
                                    // against this state.
                                    isFocused.value = it.isFocused
                                }
                                .focusRequester(focusRequester)
                                .padding(horizontal = 8.dp),
                            keyboardOptions = keyboardOption,
                            singleLine = true,
                        )
                    }
                else Text(text = stringResource(R.string.leave_paid_hours) + formatFloat(requestedDate.noOfHours))
            }

            // The free-text note appears whether or not the day is pending, but only when it is
            // non-empty.
            if (!note.isNullOrEmpty())
            {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = note,
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.07.sp
                )
            }



            // Pending branch. Each section below appears only when its data exists: roster notes
            // when rosterNotes is non-null, and the others-on-leave list when userList has
            // entries.
            if (requestedDate.status == LeaveRequestStatusEnum.PENDING) {
                Spacer(Modifier.height(20.dp))
                // A non-null but empty rosterNotes still draws the section, and its expanded body
                // is then blank.
                if (rosterNotes != null) {
                    Divider(color = Color(0xFFF0F0F0))
                    // animateContentSize animates the height change when the notes body is
                    // toggled.
                    Column(modifier = Modifier.animateContentSize()) {
                        // Tapping the 56 dp header row flips rosterNotesOpened. The arrow icon
                        // stays the same in both states.
                        Row(
                            modifier = Modifier
                                .height(56.dp)
                                .clickable { rosterNotesOpened.value = !rosterNotesOpened.value }
                                .padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.v3_roster_notes),
                                contentDescription = "view",
                                modifier = Modifier.size(21.dp),
                                tint = colorResource(R.color.v3_grey_10)
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            Text(
                                text = "Roster notes",
                                color = colorResource(R.color.v3_grey_10),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                lineHeight = 21.79.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                painter = painterResource(R.drawable.v3_arrow_down),
                                contentDescription = "view",
                                modifier = Modifier.size(15.dp),
                                tint = colorResource(R.color.v3_grey_10)
                            )
                        }
                        // The notes body is composed only while the section is open, with 8 dp
                        // above and below the text.
                        if (rosterNotesOpened.value) {
                            Spacer(Modifier.height(8.dp))
                            Text(
                                text = rosterNotes,
                                color = colorResource(R.color.v3_grey_10),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                lineHeight = 21.79.sp
                            )
                            Spacer(Modifier.height(8.dp))
                        }
                    }
                    Divider(color = Color(0xFFF0F0F0))
                }
                // When both sections appear, the divider closing the roster notes, this one, and
                // the grey divider opening the column below stack between them.
                if (userList.isNotEmpty()) {
                    if (rosterNotes != null) {
                        Divider(color = Color(0xFFF0F0F0))
                    }

                    Column(modifier = Modifier.animateContentSize()) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.v3_grey_02),
                            thickness = 1.dp
                        )
                        // This header toggles othersOnLeaveOpened, using the same pattern as the
                        // roster notes header.
                        Row(
                            modifier = Modifier
                                .height(56.dp)
                                .clickable { othersOnLeaveOpened.value = !othersOnLeaveOpened.value }
                                .padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.v3_alert),
                                contentDescription = "view",
                                modifier = Modifier.size(21.dp),
                                tint = colorResource(R.color.v3_grey_10)
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            Text(
                                text = stringResource(R.string.others_on_leave),
                                color = colorResource(R.color.v3_grey_10),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                lineHeight = 21.79.sp
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                painter = painterResource(R.drawable.v3_arrow_down),
                                contentDescription = "view",
                                modifier = Modifier.size(15.dp),
                                tint = colorResource(R.color.v3_grey_10)
                            )
                        }
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.v3_grey_02),
                            thickness = 1.dp
                        )
                        // The expanded list draws one userRow per user in list order. Each row
                        // adds its own divider beneath it.
                        if (othersOnLeaveOpened.value) {
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 8.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                userList.forEach {
                                    userRow(it)
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                            }

                        }
                    }
                }
                // Both buttons are always drawn for pending days. What a click does is left
                // entirely to the caller's onApprove and onDecline.
                Spacer(Modifier.height(16.dp))
                AlkButton(
                    text = "Approve",
                    onClick = { onApprove?.invoke() }
                )

                Spacer(Modifier.height(16.dp))
                // outlinedButton = false is passed only for Decline. The Approve button uses
                // AlkButton's default for that parameter.
                AlkButton(
                    text = "Decline",
                    onClick = { onDecline?.invoke() },
                    outlinedButton = false
                )
            } else {
                // For non-pending days, the HR reply row appears only if notesFromHr exists and
                // its declineMsg is non-empty. The status is not checked, so an approved day with
                // a decline message also shows it.
                requestedDate.notesFromHr?.let {
                    if (it.declineMsg.isNullOrEmpty().not()) {
                        Spacer(Modifier.height(12.dp))
                        Divider(color = Color(0xFFF0F0F0))
                        Spacer(Modifier.height(8.dp))
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.v3_reply),
                                contentDescription = "view",
                                modifier = Modifier.size(19.dp),
                                tint = colorResource(R.color.v3_grey_10)
                            )
                            Spacer(modifier = Modifier.width(11.dp))
                            // The isNullOrEmpty check above has already ruled out null for
                            // declineMsg at this read.
                            Text(
                                text = it.declineMsg!!,
                                color = colorResource(R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                lineHeight = 19.07.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
/**
 * Renders the circle tag for every LeaveRequestType, stacked with 4 dp gaps, so all colours and
 * labels can be compared at once.
 */
@Composable
@Preview
fun ApprovalHolidayDateCardPreview() {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        LeaveRequestType.values().forEach {
                LeaveRequestTypeCircleTag(it)
        }
    }
}

/**
 * Draws a 24 dp circle filled with the type's colour resource, with its short label centred in
 * white. Null or unmapped types use the "other" colour and the "OA" label.
 */
@Composable
fun LeaveRequestTypeCircleTag(requestType: LeaveRequestType?) {
    Box(
        modifier = Modifier
            .background(
                color = getLeaveRequestTypeColor(requestType).let { colorResource(it) },
                shape = CircleShape
            )
            .size(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = getLeaveRequestTypeLabel(requestType),
            color = colorResource(R.color.white),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Formats as day of month plus abbreviated month in the device locale, so 5 March gives "5 Mar"
 * under English. Null input gives "", and any formatting exception is also turned into "". A new
 * SimpleDateFormat is built on each call.
 */
private fun formatDate(date: Date?): String {
    if (date == null) return ""
    return try {
        SimpleDateFormat("d MMM", java.util.Locale.getDefault()).format(date)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Rounds to one decimal in the default locale and drops a trailing ".0". Under an English locale,
 * 7.0 shows "7", 7.5 shows "7.5" and 7.46 shows "7.5".
 */
private fun formatFloat(floatValue: Double?): String {
    val formatted = String.format(java.util.Locale.getDefault(), "%.1f", floatValue)
    return if (formatted.endsWith(".0")) formatted.dropLast(2) else formatted
}

/**
 * Maps each known type to its colour resource id; the caller resolves the id with colorResource.
 * Null and any other type get the "other" colour.
 */
@ColorRes
private fun getLeaveRequestTypeColor(leaveRequestType: LeaveRequestType?): Int {
    return when (leaveRequestType) {
        LeaveRequestType.VACATION -> R.color.v3_leave_request_type_vacation
        LeaveRequestType.BANK_HOLIDAY -> R.color.v3_leave_request_type_bank_holiday
        LeaveRequestType.DAYOFF -> R.color.v3_leave_request_type_dayoff
        LeaveRequestType.TPIL -> R.color.v3_leave_request_type_tpil
        LeaveRequestType.LONG_TERM_ABSENCE -> R.color.v3_leave_request_type_long_term_absence
        else -> R.color.v3_leave_request_type_other
    }
}

/**
 * Uses the same cases as getLeaveRequestTypeColor. A type added to one mapping needs adding to the
 * other too, so that badge colour and label stay in step.
 */
private fun getLeaveRequestTypeLabel(leaveRequestType: LeaveRequestType?): String {
    return when (leaveRequestType) {
        LeaveRequestType.VACATION -> "H"
        LeaveRequestType.BANK_HOLIDAY -> "BH"
        LeaveRequestType.DAYOFF -> "RD"
        LeaveRequestType.TPIL -> "TIL"
        LeaveRequestType.LONG_TERM_ABSENCE -> "LT"
        else -> "OA"
    }
}

/**
 * Composable only because stringResource needs a composition. Any status outside the three known
 * ones gives "".
 */
@Composable
private fun getStatus(status: LeaveRequestStatusEnum): String = when (status) {
    LeaveRequestStatusEnum.APPROVE -> stringResource(R.string.approval_approved)
    LeaveRequestStatusEnum.DECLINE -> stringResource(R.string.approval_declined)
    LeaveRequestStatusEnum.PENDING -> stringResource(R.string.approval_pending)
    else -> ""
}

/**
 * Draws one user on leave: the avatar, then the name above the department and job title, then a
 * full-width divider. It emits these as two siblings, so the caller's layout stacks them. Missing
 * profile fields become "", and an empty url is passed to AlkImage along with the placeholder.
 */
@Composable
fun userRow(user: User) {
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = 5.dp, end = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AlkImage(
            url = user.profile?.avatar?.thumb ?: "",
            placeholder = R.drawable.v3_user_avatar,
            circular = true,
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The name prefers fullName and falls back to fullNameInitialized, then to an empty
            // string.
            Text(
                text = user.profile?.fullName ?: user.profile?.fullNameInitialized ?: "",
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
                maxLines = 1
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = user.profile?.department?.name ?: "",
                    modifier = Modifier.padding(start = 10.dp, top = 2.dp),
                    color = colorResource(R.color.v3_grey_08),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.07.sp
                )
                Text(
                    text = " | ",
                    modifier = Modifier.padding(top = 2.dp),
                    color = colorResource(R.color.v3_grey_08),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.07.sp
                )
                // Only the job title is limited to one line with an ellipsis. The department text
                // has no line limit.
                Text(
                    text = user.profile?.jobTitle ?: "",
                    modifier = Modifier.padding(end = 10.dp, top = 2.dp),
                    color = colorResource(R.color.v3_grey_08),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.07.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 10.dp),
        color = colorResource(R.color.v3_grey_02),
        thickness = 1.dp
    )
}
