/*
 * Draws a month calendar header: a back arrow, the month name with the year, and a forward arrow.
 * The caller owns the month, year and selection as MutableState objects and shares them with
 * PreviousMonthAction and NextMonthAction, which the arrows run on click. Those actions change the
 * state, and the title reads it again on recomposition.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.helpers.nonScaledSp
import com.lorsavex.connect.app.ui.theme.openSansFamily
import java.util.Calendar
import java.util.Date

/**
 * currentMonth is a zero-based Calendar month index, because the arrow actions copy it straight
 * into and out of Calendar.MONTH.
 */
internal class MonthNavigationItem(
    private val currentMonth: MutableState<Int>,
    private val currentYear: MutableState<Int>,
    private val selectedDays: MutableState<Pair<Calendar?, Calendar?>?>,
    private val onMonthSelected: (Pair<Date?, Date?>) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = remember(currentMonth, currentYear, selectedDays, onMonthSelected) {
                    PreviousMonthAction(onMonthSelected, currentMonth, currentYear, selectedDays)
                },
                content = { AlkAppointmentsCalendarIcons.ArrowLeft },
            )

            // The title joins getMonthName of the index, a space and the year, then runs the
            // result through beautifulPrint.
            Text(
                text = (getMonthName(currentMonth.value) + " " + currentYear.value).beautifulPrint(),
                fontFamily = openSansFamily,
                fontSize = 16.nonScaledSp,
                letterSpacing = (-0.24).sp,
                fontWeight = FontWeight(700),
                color = colorResource(R.color.v3_grey_10),
            )
            // This uses the same keying as the back arrow, so the forward action is reused until a
            // holder or the callback changes.
            IconButton(
                onClick = remember(currentMonth, currentYear, selectedDays, onMonthSelected) {
                    NextMonthAction(onMonthSelected, currentMonth, currentYear, selectedDays)
                },
                content = { AlkAppointmentsCalendarIcons.ArrowRight },
            )
        }
    }
}
