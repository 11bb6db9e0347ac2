/*
 * Shows a date-range picker in a bottom sheet and hands the chosen range back as a filter. The
 * range lives in remembered state seeded from selectedUserDay. The calendar writes to that state
 * only once both ends are picked, and the apply button wraps it in a FilterOption, then closes the
 * sheet.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterHeader
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.inputs.AlkCalendar
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton

import java.util.Calendar
import java.util.Date

@Composable
fun AlkModalRangeCalendarFilter(
    filterTitle: String,
    // Defaults to a range from six months ago to six months ahead
    selectedUserDay: Pair<Date, Date> = (Calendar.getInstance().run {
        // Calendar.add clamps the day when the target month is shorter, so starting from the 31st
        // can land on the 30th or earlier.
        add(Calendar.MONTH, -6)
        time
    }) to (Calendar.getInstance().run {
        add(Calendar.MONTH, 6)
        time
    }),
    onFilterApplied: (FilterOption) -> Unit,
    closeSheet: () -> Unit
) {
    // remember has no keys, so the state is seeded once; a later change to selectedUserDay does
    // not reset it while this stays in composition.
    val state = remember {
        mutableStateOf(selectedUserDay)
    }
    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AlkFilterHeader(
            title = filterTitle,
            closeSheet = closeSheet
        )
        Spacer(modifier = Modifier.height(4.dp))
        // preSelectedDays is rebuilt from the state on every recomposition, so each pass gets
        // fresh Calendar objects.
        AlkCalendar(
            preSelectedDays = convertPairDateToCalendar(state.value),
            isRange = true,
            onDateSelected = {
                // Only a whole range replaces the kept one.
                val from = it.first
                val to = it.second
                if (from != null && to != null) state.value = from to to
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        AlkButton(
            text = stringResource(id = R.string.approval_apply_filters),
            enabled = true,
            onClick = {
                onFilterApplied(FilterOption("", "", dateRange = state.value))
                closeSheet()
            },
            modifier =
                Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.textinputs),
                    vertical = 0.dp,
                )
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * A null bound stays null, and each non-null Date becomes a Calendar in the default zone and
 * locale set to the same instant.
 */
private fun convertPairDateToCalendar(pair: Pair<Date?, Date?>): Pair<Calendar?, Calendar?> {
    val startDate = pair.first
    val endDate = pair.second

    val startCalendar = startDate?.let { Calendar.getInstance().apply { time = it } }
    val endCalendar = endDate?.let { Calendar.getInstance().apply { time = it } }

    return Pair(startCalendar, endCalendar)
}
