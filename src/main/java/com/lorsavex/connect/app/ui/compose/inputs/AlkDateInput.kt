/*
 * Draws a date field: an optional label, an icon, the chosen date as text and, optionally, the
 * time at the right end of the row. The component holds no state. Tapping the date or time text
 * only calls `onDateClick` or `onTimeClick`, so the caller must open its own picker and pass the
 * new `Date` back in. Text is greyed as a hint while `date` is null.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.theme.openSansFamily
import java.util.Calendar
import java.util.Date

/**
 * Gives the English ordinal suffix for the day of the month in the default Calendar time zone.
 * Days 11 to 13 are checked first, so 11 gives "th", not "st". 22 gives "nd", and null gives "th".
 */
private fun Date?.dayOfMonthSuffix(): String {
    if (this == null) return "th"
    val day = Calendar.getInstance().apply { time = this@dayOfMonthSuffix }.get(Calendar.DAY_OF_MONTH)
    return when {
        day in 11..13 -> "th"
        day % 10 == 1 -> "st"
        day % 10 == 2 -> "nd"
        day % 10 == 3 -> "rd"
        else -> "th"
    }
}

/**
 * The default `datePatern` is built from `date`, so its suffix follows the current date. The
 * suffix sits in single quotes, which date patterns treat as literal text: the 2nd gives "d'nd'".
 */
@Composable
fun AlkDateInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    dayHint: String? = stringResource(R.string.select_days),
    timeHint: String? = stringResource(R.string.time),
    date: Date? = null,
    datePatern: String? = "EEEE, d'${date.dayOfMonthSuffix()}' MMMM, yyyy",
    showError: Boolean = false,
    showTime: Boolean = true,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp spacer below is still added when there is no label.
        if (label != null) {
            Text(
                text = label,
                color = when {
                    // `showError` changes only the label colour, so nothing shows an error when
                    // `label` is null.
                    showError -> colorResource(R.color.v3_error)
                    else -> colorResource(R.color.v3_grey_10)
                },
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.v3_schedule),
                contentDescription = "warning icon",
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.v3_lorsavex_blue)
            )
            Spacer(Modifier.width(16.dp))
            // The hint shows if `datePatern` or `date` is null, so `datePatern = null` hides a set
            // date. If `dayHint` is also null, the text is empty.
            Text(
                text = datePatern?.let { date?.toDateString(pattern = it) } ?: dayHint ?: "",
                modifier = Modifier.clickable(onClick = onDateClick),
                color = when {
                    date == null -> colorResource(R.color.v3_grey_08)
                    else -> colorResource(R.color.v3_grey_10)
                },
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
            if (showTime) {
                // Weight 1 takes the leftover width, pushing the time text to the row's end.
                Spacer(Modifier.weight(1f))
                // The time always uses the 24-hour "HH:mm" format, whatever `datePatern` is.
                Text(
                    text = date?.toDateString("HH:mm") ?: timeHint ?: "",
                    modifier = Modifier.clickable(onClick = onTimeClick),
                    color = when {
                        date == null -> colorResource(R.color.v3_grey_08)
                        else -> colorResource(R.color.v3_grey_10)
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp
                )
            }

        }
    }
}
