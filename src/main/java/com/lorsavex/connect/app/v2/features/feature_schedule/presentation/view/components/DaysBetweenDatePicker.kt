/*
 * Shows a week-range header: a centred label giving the start day, the day six days later, and the
 * month and year, set between back and forward arrow buttons. All values are derived from the date
 * passed in on each composition, so the caller moves the range by handling the arrow callbacks and
 * passing a new date. An optional title sits above the label.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.getDateValue
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Composable
fun DaysBetweenDatePicker(
    title: String? = null,
    date: Date,
    step: Int,
    backgroundColor: Color = Color.White,
    modifier: Modifier = Modifier,
    previous: (() -> Unit)? = null,
    next: (() -> Unit)? = null
) {
    // Both patterns use the default locale, so the month name follows the device language.
    val monthFormatter: DateFormat = SimpleDateFormat("MMMM")
    val yearFormatter: DateFormat = SimpleDateFormat("yyyy")
    // Copies the date into a calendar so the start day and its month can be read from it.
    val calendar = Calendar.getInstance().apply { time = date }
    // Last day of the displayed week: six days after the start date
    val endCalendar = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_WEEK, 6) }
    // Month and year come only from the start date, and the two day numbers come through
    // getDateValue. If a week starts on day 29 of a 31-day month, the end day reads 4 under the
    // start month's name.
    val month = "${calendar.time.getDateValue(Calendar.DAY_OF_MONTH)} - ${endCalendar.time.getDateValue(Calendar.DAY_OF_MONTH)} ${monthFormatter.format(calendar.time)} ${yearFormatter.format(calendar.time)}"

    // The background fills the full width, while the caller's modifier applies to the inner Row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When previous is null the button is still drawn and clickable but does nothing.
            IconButton(
                onClick = { previous?.invoke() },
                modifier = Modifier.semantics {
                    // This label gives the button its accessible name, since the icon inside has
                    // an empty description.
                    contentDescription = "arrowBack"
                }
            ) {
                Image(
                    modifier = Modifier.height(24.dp),
                    painter = painterResource(id = R.drawable.arrow_back_icon),
                    contentDescription = ""
                )
            }
            // Weight 1 makes the column take all the width between the two buttons, so the text
            // stays centred.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null title drops both the title text and its spacer.
                title?.let {
                    Text(
                        text = it,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
                Text(
                    text = month,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    color = colorResource(R.color.v3_black),
                    fontFamily = openSansFamily,
                    lineHeight = 16.sp
                )
            }
            // Mirrors the back button: a null next gives a working but inert button.
            IconButton(
                onClick = { next?.invoke() },
                modifier = Modifier.semantics {
                    contentDescription = "arrowForward"
                }
            ) {
                Image(
                    modifier = Modifier.height(24.dp),
                    painter = painterResource(id = R.drawable.arrow_forward_icon),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * The preview uses the current date and no callbacks, so its arrows do nothing.
 */
@Preview
@Composable
fun DaysBetweenDatePickerPrev() {
    LorsavexTheme {
        DaysBetweenDatePicker(date = Date(), step = 1, modifier = Modifier)
    }
}
