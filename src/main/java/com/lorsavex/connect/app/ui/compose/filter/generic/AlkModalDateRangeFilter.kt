/*
 * A full-height date-range filter panel with a header that can close the sheet, a from/to text
 * display, a range calendar and an apply button. The chosen pair is held in remembered state
 * seeded from defaultDatesSelected. Each calendar selection replaces that state, which recomposes
 * both the from/to text and the calendar's preselection. The apply button passes the current pair
 * to onFilterApplied and does not call closeSheet itself.
 */
package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.date.string.formatDate
import com.lorsavex.connect.app.ui.compose.inputs.AlkCalendar
import com.lorsavex.connect.app.ui.compose.inputs.AlkFromToInput
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton

import java.util.Calendar
import java.util.Date

@Composable
fun AlkModalDateRangeFilter(
    onFilterApplied: (Pair<Date?, Date?>) -> Unit,
    defaultDatesSelected: Pair<Date?, Date?> = Pair(null, null),
    closeSheet: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Since remember has no key, a later change to defaultDatesSelected does not reset a selection
    // already made.
    var dates by remember { mutableStateOf(defaultDatesSelected) }
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .then(modifier)
    ) {
        AlkFilterHeader(
            title = stringResource(id = R.string.packs_filter_date_range),
            closeSheet = closeSheet
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The weight gives this scrolling area the height left between the header and the button,
        // so the button stays visible under a tall calendar.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .verticalScroll(rememberScrollState())
        ) {
            Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {

                AlkFromToInput(
                    from = formatDate(dates.first),
                    to = formatDate(dates.second)
                )
            }

            AlkCalendar(
                preSelectedDays = convertPairDateToCalendar(dates),
                isRange = true,
                onDateSelected = {
                    dates = it
                }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Always enabled, so the pair passed on can be (null, null) or have one null end.
        AlkButton(
            text = stringResource(id = R.string.approval_apply_filters),
            enabled = true,
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.textinputs)),
            onClick = {
                onFilterApplied(dates)
            }
        )
    }
}

/**
 * Converts each end on its own: a null Date stays null, and a set Date becomes a Calendar in the
 * default time zone holding that same instant.
 */
private fun convertPairDateToCalendar(pair: Pair<Date?, Date?>): Pair<Calendar?, Calendar?> {
    val start = if(pair.first != null) Calendar.getInstance().apply {
        time = pair.first!!
    } else null

    val end = if(pair.second != null) Calendar.getInstance().apply {
        time = pair.second!!
    } else null

    return Pair(start, end)
}
