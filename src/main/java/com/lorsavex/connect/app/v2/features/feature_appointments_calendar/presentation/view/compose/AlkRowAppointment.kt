/*
 * Draws one appointment as a white row with a 3 dp coloured bar, the trimmed title filling the
 * free width, and a start–end time range on the right. An appointment whose id is "no_appointment"
 * is shown as a placeholder instead. Clicks on it are ignored, its bar and time text are
 * transparent, and a localised string replaces the title in a lighter grey.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.color.isValidColorHexString
import com.lorsavex.connect.app.core.utils.date.string.formatDateHours
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment

/**
 * Row item composable for an [Appointment].
 * Supports both real appointments and a "no appointment" dummy item.
 */
@Composable
fun AlkRowAppointment(
    appointment: Appointment,
    onClickAction: () -> Unit
) {
    val appointmentForUI = appointment
    // The placeholder is detected only by this exact id literal, so any caller building a
    // placeholder must use precisely "no_appointment".
    val isDummyAppointment = appointmentForUI.id == "no_appointment"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0xFFFFFFFF))
            .clickable {
                // The placeholder row keeps its clickable modifier and still reacts to touch, but
                // onClickAction runs only for real appointments.
                if (!isDummyAppointment) { onClickAction() }
            }
            .padding(top = 8.dp, bottom = 8.dp, start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // IntrinsicSize.Min lets the bar's fillMaxHeight match the tallest text; for example, a
        // title wrapping to two lines gives a bar two lines tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val colorString = appointmentForUI.color ?: ""
            val colorForBar = if (isDummyAppointment) {
                Color.Transparent
            } else {
                // parseColor is reached only when isValidColorHexString accepts the string; a null
                // colour becomes an empty string and goes through the same check, and otherwise
                // the app's blue resource is used.
                if (isValidColorHexString(colorString)) {
                    Color(android.graphics.Color.parseColor(colorString))
                } else {
                    colorResource(id = R.color.v3_lorsavex_blue)
                }
            }

            // clip comes before background so the 3 dp fill takes the 2 dp rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(2.dp))
                    .background(colorForBar)
                    .width(3.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))

            // A real title is trimmed and a null title shows as empty text, while the placeholder
            // ignores its own title.
            val titleText = if (!isDummyAppointment) {
                appointmentForUI.title?.trim() ?: ""
            } else {
                stringResource(R.string.appointments_no_appointment)
            }
            val titleColor = if (!isDummyAppointment) {
                colorResource(id = R.color.v3_grey_10)
            } else {
                colorResource(id = R.color.v3_grey_08)
            }

            // weight(1f) gives the title all width left after the bar, spacer and time text, so a
            // long title wraps instead of pushing the times off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = titleText,
                color = titleColor,
                fontFamily = openSansFamily,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                letterSpacing = (-0.24).sp,
            )

            // The range is formatted for the placeholder too and only hidden by a transparent
            // colour, so it still takes up width and the title area keeps the same size.
            val dateText =
                "${appointmentForUI.start.formatDateHours()} - ${appointmentForUI.end.formatDateHours()}"
            val dateColor = if (!isDummyAppointment) {
                colorResource(id = R.color.v3_grey_08)
            } else {
                Color.Transparent
            }

            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = dateText,
                color = dateColor,
                fontFamily = openSansFamily,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                letterSpacing = (-0.24).sp
            )
        }
    }
}
