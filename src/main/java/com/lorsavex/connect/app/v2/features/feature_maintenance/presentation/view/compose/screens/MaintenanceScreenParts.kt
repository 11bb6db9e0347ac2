/*
 * Holds thin composable wrappers for the maintenance dashboard. Each filter chip function builds
 * its Filters*ButtonContent object and calls it with the current LazyItemScope as receiver, so the
 * chip is drawn inside a lazy list item. ChecklistHeader draws the heading above a room's task
 * rows. ChecklistTaskItem wraps its one task in a single-element list and passes index 0, so
 * ChecklistItemContent draws it as the first and only entry.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.lorsavex.connect.app.graphql.type.MaintenanceRoomStatusEnum
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import kotlinx.coroutines.Job

/*
 * The filter chips of the maintenance dashboard, each drawn by its Filters*ButtonContent, and
 * the parts of a room checklist page.
 */

@Composable
internal fun LazyItemScope.hotelFilterChip(
    hotelState: State<HotelFilter>,
    model: MaintenanceRoomsDashboardViewModel,
    openSheet: () -> Job
) = FiltersHotelButtonContent(hotelState, model, openSheet)(this)

/**
 * The "all" chip takes the whole dashboard state rather than one filter's state.
 */
@Composable
internal fun LazyItemScope.allFilterChip(state: State<MaintenanceDashboardState>, model: MaintenanceRoomsDashboardViewModel) =
    FiltersAllButtonContent(state, model)(this)

/**
 * One chip is built for each room status passed in, with the dashboard state and view model shared
 * by all of them.
 */
@Composable
internal fun LazyItemScope.statusFilterChip(
    status: MaintenanceRoomStatusEnum,
    state: State<MaintenanceDashboardState>,
    model: MaintenanceRoomsDashboardViewModel
) = FiltersStatusButtonContent(status, state, model)(this)

/**
 * The reset chip is given only the view model, not any state.
 */
@Composable
internal fun LazyItemScope.clearFilterChip(model: MaintenanceRoomsDashboardViewModel) = FiltersResetButtonContent(model)(this)

/** The heading above a room's task rows. */
@Composable
internal fun ChecklistHeader() {
    // The heading uses the same grey and font family as the other dashboard text, in bold at 16sp,
    // with 8dp above and below.
    Text(
        text = stringResource(id = R.string.tasks),
        color = colorResource(id = R.color.v3_grey_10),
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = openSansFamily,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}

/** One task of a room checklist with its subtasks. */
@Composable
internal fun LazyItemScope.ChecklistTaskItem(
    task: ChecklistTask,
    model: MaintenanceRoomsDashboardViewModel,
    list: List<RoomChecklist>,
    activity: Activity,
    state: State<MaintenanceDashboardState>
) = ChecklistItemContent(listOf(task), model, list, activity, state)(this, 0)
