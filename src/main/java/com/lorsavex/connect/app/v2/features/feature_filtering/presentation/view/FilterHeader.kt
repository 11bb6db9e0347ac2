/*
 * Renders a horizontally scrolling row of filter chips, one per Filter, followed by a reset
 * button. Each chip's label comes from getFilterValueName when a value resolves, otherwise from
 * getFilterName, and chip clicks go back to the caller through onFilterSelected. The reset button
 * calls onClearClicked once for each filter that has a selection, apart from Hotel and Date
 * filters. No selection state is held here: the caller owns the list and must recompose with
 * updated filters for the chips to change.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.getClockStatusResId
import com.lorsavex.connect.app.core.utils.getDueDateNameResId
import com.lorsavex.connect.app.core.utils.getEvacuationStatusResId
import com.lorsavex.connect.app.core.utils.getPriorityResId
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter

/**
 * Chips appear in list order. The caller decides what selecting or clearing a filter actually
 * does.
 */
@Composable
fun FilterHeader(
    filters: List<Filter<*>>,
    modifier: Modifier = Modifier,
    onFilterSelected: (Filter<*>) -> Unit,
    onClearClicked: (Filter<*>) -> Unit
) {
    Column(
        modifier = modifier.background(colorResource(id = R.color.v3_list_background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyRow(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 12.dp),
            contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.spacing_s)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xxs)),
        ) {
            filters.forEach { filter ->
                item {
                    FilterItem(filter, onFilterSelected)
                }
            }
            // The reset button is always added as the last item, so it shows even when the filter
            // list is empty.
            item {
                // Site and date filters are kept when resetting
                AlkFilterResetButton(onClick = {
                    filters.forEach { filter ->
                        if (filter !is Filter.Hotel && filter !is Filter.Date && filter.selected.isNotEmpty()) {
                            onClearClicked(filter)
                        }
                    }
                })
            }
        }
    }
}

@Composable
private fun <T> FilterItem(filter: Filter<T>, onFilterClicked: (Filter<T>) -> Unit) {
    // Any non-empty selection marks the chip as active, whether or not a value name can be built.
    val isSelected = filter.selected.isNotEmpty()
    val filterValueName = getFilterValueName(filter)
    // The value name takes precedence. The generic filter name is shown only when
    // getFilterValueName returns null.
    AlkFilterButton(
        labelText = filterValueName ?: getFilterName(filter),
        hasSelectedValue = isSelected,
        onFilterClicked = { onFilterClicked(filter) },
    )
}

@Composable
fun <T> getFilterName(filter: Filter<T>): String {
    // The when has no else branch, so adding a Filter subtype needs a new branch here and in
    // getFilterValueName before it compiles.
    return stringResource(
        when (filter) {
            is Filter.Date -> R.string.date
            is Filter.Tag -> R.string.tags
            is Filter.Creator -> R.string.created_by
            is Filter.Room -> R.string.locations
            is Filter.Hotel -> R.string.sites
            is Filter.Department -> R.string.department
            is Filter.Template -> R.string.template
            is Filter.Category -> R.string.category
            is Filter.Completed -> R.string.completed
            is Filter.DueDate -> R.string.due_date
            is Filter.Priority -> R.string.crm_tasks_filter_priority
            is Filter.Search -> R.string.search
            is Filter.User -> R.string.user
            is Filter.Group -> R.string.group
            is Filter.Site -> R.string.hotel
            is Filter.EvacuationStatus -> R.string.evac_list_status
            is Filter.ClockStatus -> R.string.evac_list_clock_status
        }
    )
}


@Composable
fun <T> getFilterValueName(filter: Filter<T>): String? {
    // Only the first selected item is named. Most branches give null on an empty selection.
    // DueDate, Priority, EvacuationStatus and ClockStatus instead pass a possibly null first item
    // to their resource helpers and always return a string, so those chips never fall back to the
    // filter name.
    var value: String? = when (filter) {
        is Filter.Tag -> filter.selected.firstOrNull()?.name
        is Filter.Hotel -> filter.selected.firstOrNull()?.name
        is Filter.Department -> filter.selected.firstOrNull()?.name
        is Filter.Creator -> filter.selected.firstOrNull()?.profile?.fullNameInitialized
        is Filter.Template -> filter.selected.firstOrNull()?.name
        is Filter.Category -> filter.selected.firstOrNull()?.name
        is Filter.Date -> filter.selected.firstOrNull()?.toDateString("dd/MM/yy")
        is Filter.Room -> filter.selected.firstOrNull()?.name
        is Filter.DueDate -> stringResource(id = getDueDateNameResId(filter.selected.firstOrNull()))
        is Filter.User -> filter.selected.firstOrNull()?.profile?.fullNameInitialized
        is Filter.Group -> filter.selected.firstOrNull()?.name
        is Filter.Site -> filter.selected.firstOrNull()?.name
        is Filter.Priority -> stringResource(id = getPriorityResId(filter.selected.firstOrNull()))
        is Filter.Search -> filter.selected.firstOrNull()

        is Filter.Completed -> filter.selected.firstOrNull()?.let {
            // An empty Completed selection stays null through the let; true maps to completed and
            // false to undone.
            if (it) stringResource(id = R.string.completed) else stringResource(id = R.string.undone)
        }

        is Filter.EvacuationStatus -> stringResource(id = getEvacuationStatusResId(filter.selected.firstOrNull()))
        is Filter.ClockStatus -> stringResource(id = getClockStatusResId(filter.selected.firstOrNull()))
    }

    // For a multiple-choice filter with three selections whose first is named A, the value becomes
    // value_and_n_more formatted with A and 2. Single-choice filters show only the first value,
    // however many are selected.
    if (value != null && filter.multipleChoice && filter.selected.size > 1) {
        value =
            stringResource(id = R.string.value_and_n_more, value, filter.selected.size - 1)
    }

    return value
}


@Preview(showBackground = true)
@Composable
fun FiltersPreview() {
    LorsavexTheme {
        // With an empty list only the reset button renders, and its click calls nothing.
        FilterHeader(filters = listOf(), onFilterSelected = {}, onClearClicked = {})
    }
}
