/*
 * Shows a date filter made of a header with a close action, a calendar and an apply button. The
 * chosen date lives in remembered state seeded from selectedUserDay. The calendar callback
 * overwrites it, and the apply button wraps the current value in a FilterOption, reports it
 * through onFilterApplied, then calls closeSheet.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterHeader
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.inputs.AlkCalendar
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import java.util.Date

@Composable
fun AlkModalCalendarFilter(
    filterTitle: String,
    selectedUserDay: Date? = Date(),
    onFilterApplied: (FilterOption) -> Unit,
    closeSheet: () -> Unit
) {
    // remember has no key, so a later change to selectedUserDay is ignored while this composable
    // stays in composition; the state may hold null if null was passed.
    val dateSelected = remember {
        mutableStateOf(selectedUserDay)
    }
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AlkFilterHeader(
            title = filterTitle, closeSheet = closeSheet
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Only the first element of the calendar's result is kept; until the calendar reports a
        // date, the initial value stays selected.
        AlkCalendar { date ->
            dateSelected.value = date.first
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The date is handed to onFilterApplied before closeSheet runs, so the caller receives the
        // choice first.
        AlkButton(
            text = stringResource(id = R.string.approval_apply_filters),
            enabled = true,
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.textinputs)
            ),
            onClick = {
                onFilterApplied(
                    FilterOption(
                        "",
                        "",
                        date = dateSelected.value
                    )
                )
                closeSheet()
            }
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
