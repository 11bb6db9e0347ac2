/*
 * Draws the home screen's leave card. It has a heading, an optional row for the next leave date,
 * optional rows for the holiday and bank holiday balances, and a button that always shows. Each
 * row goes through the private BalanceRow, which puts its label on the left and its value on the
 * right.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.buttons.AlkSecondaryButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Home card with the next upcoming leave and the holiday / bank holiday balances in days, and a
 * button that opens the leave request screen. Rows whose value is null are not drawn.
 */
@Composable
internal fun HolidayBalanceWidget(
    holidayBalance: LeaveWidgetData,
    onRequestLeave: () -> Unit,
) {
    // background comes before padding, so the rounded colour fills the whole card, including the
    // 16dp inset around the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.alk_notification_background), RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        // The heading always shows, even when all three values are null.
        Text(
            text = stringResource(R.string.leave_holiday_balances),
            color = colorResource(R.color.v3_grey_10),
            fontSize = 16.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.SemiBold
        )
        // The date is formatted as day/month/year with the device locale. A new formatter is built
        // on each composition.
        holidayBalance.upcomingLeave?.let { date ->
            BalanceRow(
                stringResource(R.string.next_leave_on),
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
            )
        }
        holidayBalance.holidays?.let {
            // The value is turned into text with its own string form and followed by the days
            // abbreviation. For example, 12 shows as "12" plus a space and the abbreviation.
            BalanceRow(stringResource(R.string.holidays), "$it ${stringResource(R.string.time_days_abrv)}")
        }
        holidayBalance.bankHolidays?.let {
            // This follows the same rule as the holidays row: the value, a space, then the days
            // abbreviation.
            BalanceRow(stringResource(R.string.bank_holidays), "$it ${stringResource(R.string.time_days_abrv)}")
        }
        // The button sits below any rows that were drawn. When every value is null, it directly
        // follows the heading.
        AlkSecondaryButton(text = stringResource(R.string.new_leave), onClick = onRequestLeave)
    }
}

/**
 * Draws one label/value line of the card.
 */
@Composable
private fun BalanceRow(label: String, value: String) {
    // The 8dp top padding spaces each row from whatever is drawn above it.
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        // weight(1f) gives the label all the width the value does not need, so the value sits at
        // the right edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.v3_grey_10),
            fontSize = 14.sp,
            fontFamily = openSansFamily
        )
        // The value is drawn in blue semibold, unweighted, so it keeps its natural width.
        Text(
            text = value,
            color = colorResource(R.color.v3_lorsavex_blue),
            fontSize = 14.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.SemiBold
        )
    }
}
