/*
 * Renders a horizontally scrolling strip of filter chips, one per Filter, and reports taps to the
 * caller through callbacks without holding any state of its own. FilterHeader places each filter
 * in a LazyRow as a FilterItem. Each chip counts as selected when its filter has any selected
 * values, and it colours itself blue or grey to match. Its label comes from getFilterValueName, or
 * from getFilterName when no value label is available. getFilterValueName turns the first selected
 * value into text and adds a count of the remaining values for multiple-choice filters.
 */
package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.getClockStatusResId
import com.lorsavex.connect.app.core.utils.getDueDateNameResId
import com.lorsavex.connect.app.core.utils.getEvacuationStatusResId
import com.lorsavex.connect.app.core.utils.getPriorityResId
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter

/**
 * Entry point for the strip: a white column holding one padded LazyRow, with chips spaced by the
 * spacing_xxs dimension.
 */
@Composable
fun FilterHeader(
    filters: List<Filter<*>>,
    modifier: Modifier = Modifier,
    onFilterSelected: (Filter<*>) -> Unit,
    onClearClicked: (Filter<*>) -> Unit
) {
    Column(
        modifier = modifier.background(
            color = colorResource(id = R.color.v3_white)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow(
            modifier = Modifier.padding(
                vertical = dimensionResource(id = R.dimen.spacing_xs)
            ),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.spacing_s)
            ),
            horizontalArrangement = Arrangement.spacedBy(
                space = dimensionResource(id = R.dimen.spacing_xxs)
            )
        ) {
            // Adds one item per filter without a key, so items are identified by their position in
            // the list.
            filters.forEach { filter ->
                item {
                    FilterItem(
                        filter = filter,
                        onFilterClicked = { onFilterSelected(it) },
                        onClearClicked = { onClearClicked(filter) }
                    )
                }
            }
        }
    }
}

/**
 * The type parameter ties each callback to the same Filter<T> that the chip displays.
 */
@Composable
private fun <T> FilterItem(
    filter: Filter<T>,
    onFilterClicked: (Filter<T>) -> Unit,
    onClearClicked: (Filter<T>) -> Unit
) {
    // An empty selected list gives the unselected grey look and the dropdown arrow, while one or
    // more values give the blue look and the clear icon.
    val selected = filter.selected.isNotEmpty()
    // Destructured by position into background, border and text colours: the background is always
    // white, and the border and text are both blue when selected and both grey otherwise.
    val (bg, border, text) = listOf(
        Color.White,
        if (!selected) {
            colorResource(id = R.color.v3_grey_09)
        } else colorResource(id = R.color.v3_blue_08),
        if (selected) {
            colorResource(id = R.color.v3_blue_08)
        } else colorResource(id = R.color.v3_grey_09)
    )

    val shape = RoundedCornerShape(
        size = 24.dp
    )

    // Modifier order matters here: clipping comes before the background so the white fill is
    // rounded, and clickable comes before padding so taps on the padding also count as chip
    // clicks.
    Row(
        modifier = Modifier
            .clip(
                shape = shape
            )
            .height(32.dp)
            .background(
                color = bg
            )
            .border(
                width = 1.dp,
                color = border,
                shape = shape
            )
            .wrapContentWidth()
            .clickable {
                onFilterClicked(filter)
            }
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // DueDate, Priority, EvacuationStatus and ClockStatus always get a non-null value label
        // from getFilterValueName, so for these the filter-name fallback is never shown.
        Text(
            //  pick first value name. If nothing selected, pick filter name.
            text = getFilterValueName(filter) ?: getFilterName(filter),
            color = text,
            style = MaterialTheme.typography.body2,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis
        )

        // Hotel and Date chips get no trailing icon, so they offer no clear action on the chip
        // itself.
        if (filter !is Filter.Hotel && filter !is Filter.Date){
            if (selected) {
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_xxs)))

                // The icon has its own clickable, so a tap on it fires onClearClicked rather than
                // the chip's onFilterClicked.
                Icon(
                    modifier = Modifier
                        .clip(shape = CircleShape)
                        .size(18.dp)
                        .clickable {
                            onClearClicked(filter)
                        },
                    imageVector = Icons.Filled.Clear,
                    contentDescription = "",
                    tint = colorResource(id = R.color.v3_blue_08)
                )
            } else {
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_xxs)))

                // The arrow has no click handler, so a tap on it acts as a tap on the chip.
                Icon(
                    painter = painterResource(id = R.drawable.arrow_down),
                    contentDescription = "",
                    tint = colorResource(id = R.color.v3_grey_09)
                )
            }
        }
    }
}

/**
 * The when has no else branch, so every Filter subtype must have its own string resource mapping
 * here.
 */
@Composable
fun <T> getFilterName(filter: Filter<T>): String {
    return stringResource(
        id = when (filter) {
            is Filter.Category -> R.string.category
            is Filter.Completed -> R.string.completed
            is Filter.Creator -> R.string.created_by
            is Filter.Date -> R.string.date
            is Filter.Department -> R.string.department
            is Filter.DueDate -> R.string.due_date
            is Filter.Group -> R.string.group
            is Filter.Hotel -> R.string.sites
            is Filter.Priority -> R.string.crm_tasks_filter_priority
            is Filter.Room -> R.string.room
            is Filter.Search -> R.string.search
            is Filter.Site -> R.string.hotel
            is Filter.Tag -> R.string.tags
            is Filter.Template -> R.string.template
            is Filter.User -> R.string.user
            is Filter.EvacuationStatus -> R.string.evac_list_status
            is Filter.ClockStatus -> R.string.evac_list_clock_status
        }
    )
}

@Composable
fun <T> getFilterValueName(filter: Filter<T>): String? {
    // Most branches yield null when nothing is selected, which lets the caller fall back to the
    // filter name. Four branches pass a possibly null first value to their resource-id helpers and
    // always yield a string. Date values are formatted as "dd/MM/yy". Creator and User values use
    // the profile's fullNameInitialized.
    var name = when (filter) {
        is Filter.Category -> filter.selected.firstOrNull()?.name
        is Filter.Completed -> filter.selected.firstOrNull()?.let { completed ->
            stringResource(id = if (completed) R.string.completed else R.string.undone)
        }

        is Filter.Date -> filter.selected.firstOrNull()?.toDateString("dd/MM/yy")
        is Filter.DueDate -> stringResource(getDueDateNameResId(filter.selected.firstOrNull()))
        is Filter.Priority -> stringResource(getPriorityResId(filter.selected.firstOrNull()))
        is Filter.EvacuationStatus -> stringResource(getEvacuationStatusResId(filter.selected.firstOrNull()))
        is Filter.ClockStatus -> stringResource(getClockStatusResId(filter.selected.firstOrNull()))
        is Filter.Room -> filter.selected.firstOrNull()?.name
        is Filter.Search -> filter.selected.firstOrNull()
        is Filter.Tag -> filter.selected.firstOrNull()?.name
        is Filter.Hotel -> filter.selected.firstOrNull()?.name
        is Filter.Department -> filter.selected.firstOrNull()?.name
        is Filter.Creator -> filter.selected.firstOrNull()?.profile?.fullNameInitialized
        is Filter.Template -> filter.selected.firstOrNull()?.name
        is Filter.User -> filter.selected.firstOrNull()?.profile?.fullNameInitialized
        is Filter.Group -> filter.selected.firstOrNull()?.name
        is Filter.Site -> filter.selected.firstOrNull()?.name
    }

    // The suffix is added only for a non-null name on a multiple-choice filter with more than one
    // value. For example, tags A, B and C give name "A" and the count 2 as the format arguments of
    // value_and_n_more. A single-choice filter keeps just its first value's name, however many
    // values it holds.
    if (name != null && filter.multipleChoice && filter.selected.size > 1) {
        name = stringResource(
            R.string.value_and_n_more,
            name,
            filter.selected.size.minus(1)
        )
    }
    // Null is returned only from the first-value branches that can yield null, when there is no
    // value or the value has no name.
    return name
}
