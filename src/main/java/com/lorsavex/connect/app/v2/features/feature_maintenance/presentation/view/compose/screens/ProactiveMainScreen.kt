/*
 * Renders the proactive-maintenance dashboard. MainScreen starts the dashboard item load and a
 * paging refresh when it first enters composition, then lays out a toolbar and padded content that
 * share one expanded flag. RoomDashboard feeds the paged RoomChecklist list into a grid. The
 * grid's header shows either a loading box or the InfoBox summary of the selected item, followed
 * by the filter chip row. Filters combines the view model's hotel filter state with the dashboard
 * state to decide which chips appear, and filterName gives each status its label. Each room is
 * drawn as a RoomChip coloured by its status; tapping it records the room id on the back stack and
 * opens the checklist screen.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import android.app.Activity
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.MaintenanceRoomStatusEnum
import com.lorsavex.connect.app.ui.compose.list.AlkGridPaginableList
import com.lorsavex.connect.app.ui.compose.list.MAX_WIDTH
import com.lorsavex.connect.app.ui.legacy.compose.LoadingBox
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.navigation.ProactiveMaintenanceScreens
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Entry composable of the dashboard; the state, view model and paging items are passed down
 * unchanged to the toolbar and content, so all of them read the same dashboard state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MainScreen(
    onBackNavigation: () -> Unit,
    activity: Activity,
    parentView: View,
    navHostController: NavHostController,
    state: State<MaintenanceDashboardState>,
    viewModel: MaintenanceRoomsDashboardViewModel,
    items: LazyPagingItems<RoomChecklist>
) {
    LorsavexTheme {
        // Dashboard items load on each entry (Back from a room too), and the rooms with them: the item's room load
        // restarts the room list only when its filter changes; the toolbar's dropdown lists the items.
        LaunchedEffect(Unit) { MainScreenLoadItems(viewModel)(); items.refresh() }
        // One flag is passed to both the toolbar and the content, so either side can open or close
        // the dropdown and the other sees the change on recomposition; remember keeps it across
        // recompositions but not across leaving the screen.
        val expanded = remember { mutableStateOf(false) }
        Scaffold(
            topBar = { MainScreenToolbar(state, activity, parentView, onBackNavigation, expanded) },
            backgroundColor = colorResource(id = R.color.white),
            content = { padding ->
                MainScreenPaddedContent(padding, viewModel, state, items, expanded, navHostController)
            }
        )
    }
}

/**
 * Grid body of the dashboard: rooms come from the paging items, while the header reads state.value
 * on each recomposition, so a new selected item or filter redraws the header without reloading the
 * list.
 */
@Composable
internal fun RoomDashboard(
    state: State<MaintenanceDashboardState>,
    controller: NavHostController,
    model: MaintenanceRoomsDashboardViewModel,
    items: LazyPagingItems<RoomChecklist>,
    openSheet: () -> Job
) {
    // getItemSpan is given every grid entry, header included; calculateSpan returns MAX_WIDTH for
    // anything that is not a RoomChecklist, so the header stretches across the full row.
    AlkGridPaginableList(
        itemList = items,
        getItemSpan = { calculateSpan(it) },
        headerComposable = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                // While the selected item is reloading, the summary card is replaced by a spinner
                // so that counts from the previous item are not shown.
                when (state.value.loadingSelectedItem) {
                    true -> LoadingBox()
                    else -> InfoBox(state)
                }
                Spacer(Modifier.height(16.dp))
                // openSheet is only forwarded here; the hotel chip uses it to open the bottom
                // sheet and gets back the launched coroutine Job.
                Filters(state, model, openSheet)
                Spacer(Modifier.height(16.dp))
            }
        },
        rowItemComposable = { room -> RoomChip(room, controller) }
    )
}

/**
 * Horizontal chip row. The order is fixed: the hotel chip, then All, then one chip per known
 * status in enum declaration order, then an optional clear chip.
 */
@Composable
private fun Filters(
    state: State<MaintenanceDashboardState>,
    model: MaintenanceRoomsDashboardViewModel,
    openSheet: () -> Job
) {
    // Collected with lifecycle awareness, so hotel filter updates stop while the screen is below
    // STARTED and resume afterwards.
    val hotelState = model.hotelFilterState.collectAsStateWithLifecycle()
    LazyRow(
        modifier = Modifier.padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item { hotelFilterChip(hotelState, model, openSheet) }
        item { allFilterChip(state, model) }
        // Every enum value except the GraphQL fallback `$UNKNOWN` gets a chip, so a status added
        // to the schema appears here without changes to this code.
        for (fil in MaintenanceRoomStatusEnum.values()) {
            if (fil != MaintenanceRoomStatusEnum.`$UNKNOWN`) item { statusFilterChip(fil, state, model) }
        }
        // Clear is offered when a status filter is set, or when the chosen hotel differs from the
        // logged-in user's hotel. If the user has no hotel, any non-null hotelId counts as a
        // difference.
        if (state.value.selectedFilter != null || hotelState.value.hotelId != UserSession.currentUser.hotel?.id) {
            item { clearFilterChip(model) }
        }
    }
}

/**
 * Maps a status to its label resource; any value not listed, such as `$UNKNOWN`, falls back to the
 * "all" string.
 */
@Composable
internal fun filterName(fil: MaintenanceRoomStatusEnum) = stringResource(
    when (fil) {
        MaintenanceRoomStatusEnum.NOT_COMPLETED -> R.string.not_completed
        MaintenanceRoomStatusEnum.NOT_COMPLETED_WITH_ISSUES -> R.string.not_completed_with_issues
        MaintenanceRoomStatusEnum.COMPLETED -> R.string.completed_locations
        MaintenanceRoomStatusEnum.COMPLETED_WITH_ISSUES -> R.string.completed_with_issues
        else -> R.string.all
    }
)

// Grid span grows with the room name length; anything that is not a room takes the full width.
private fun calculateSpan(item: Any?) = when (item) {
    is RoomChecklist -> when (item.room.name.length) {
        in 0..7 -> 1
        in 7..15 -> 2
        else -> 3
    }

    else -> MAX_WIDTH
}

/**
 * Summary card for the selected dashboard item. Every count falls back to 0 when nothing is
 * selected, so the card can be drawn before any item has loaded.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun InfoBox(state: State<MaintenanceDashboardState>) {
    // The outer Box draws the 16dp rounded shadow, and the inner Column supplies the white surface
    // and the content padding.
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                shape = RoundedCornerShape(16.dp),
                elevation = 8.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = colorResource(R.color.v3_white))
                .padding(horizontal = 12.dp)
                .clip(RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(20.dp))
            // With maxItemsInEachRow = 3, the three counts share one row when they fit and are
            // spread by SpaceBetween; if they do not fit, they wrap onto further rows with 4dp
            // between them.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                maxItemsInEachRow = 3
            ) {
                val locationsText =
                    stringResource(R.string.locations) + ": " + (state.value.selectedItem?.checklistCount
                        ?: 0)
                Text(
                    text = locationsText,
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(weight = 400),
                    fontFamily = openSansFamily,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Total tasks are task configs times checklists; for example, 4 configs × 10
                // checklists shows 40. If either count is missing, it is treated as 0 and the
                // total becomes 0.
                val tasksText =
                    stringResource(R.string.task) + ": " + ((state.value.selectedItem?.taskConfigsCount
                        ?: 0) * (state.value.selectedItem?.checklistCount ?: 0))
                Text(
                    text = tasksText,
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(weight = 400),
                    fontFamily = openSansFamily,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val checkedText =
                    stringResource(R.string.checked) + ": " + (state.value.selectedItem?.checklistDoneCount
                        ?: 0)
                Text(
                    text = checkedText,
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(weight = 400),
                    fontFamily = openSansFamily,
                    lineHeight = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.progress) + ":",
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(weight = 400),
                    fontFamily = openSansFamily,
                    lineHeight = 24.sp
                )
                Spacer(Modifier.width(8.dp))
                // The zero-count check keeps the division from producing NaN; 0 done also
                // short-circuits to 0f. Otherwise, 3 done of 12 gives 0.25.
                val progress =
                    if (state.value.selectedItem == null || state.value.selectedItem?.checklistCount == 0 || state.value.selectedItem?.checklistDoneCount == 0)
                        0f
                    else
                        (state.value.selectedItem?.checklistDoneCount?.toFloat()
                            ?: 0f) / (state.value.selectedItem?.checklistCount?.toFloat() ?: 0f)
                // weight(1f) makes the bar fill whatever width is left between the "Progress:"
                // label and the count text.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .weight(1f)
                        .height(8.dp),
                    color = colorResource(R.color.v3_lorsavex_blue),
                    backgroundColor = colorResource(R.color.v3_grey_02)
                )
                Spacer(Modifier.width(8.dp))
                // Shows the same two numbers as the bar in done/total form, e.g. "3/12", or "0/0"
                // when nothing is selected.
                val progressCount = (state.value.selectedItem?.checklistDoneCount
                    ?: 0).toString() + "/" + (state.value.selectedItem?.checklistCount
                    ?: 0).toString()
                Text(
                    text = progressCount,
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(weight = 400),
                    fontFamily = openSansFamily,
                    lineHeight = 24.sp
                )
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * One grid cell per room. Its colours and icon are chosen from the room status, and a tap opens
 * that room's checklist.
 */
@Composable
private fun RoomChip(room: RoomChecklist, controller: NavHostController) {
    // Local holder that lets the status switch below return all four visual choices at once;
    // textColor is applied only as the icon tint.
    data class Resources(val borderColor: Color, val bgColor: Color, val textColor: Color, val icon: Int)
    // COMPLETED gets the success colours and the filled icon. Any status not listed, such as
    // NOT_COMPLETED or `$UNKNOWN`, gets the plain grey-on-white look with the uncompleted icon.
    val resources = when (room.status) {
        MaintenanceRoomStatusEnum.COMPLETED ->
            Resources(
                borderColor = colorResource(R.color.v3_grey_10),
                bgColor = colorResource(R.color.v3_success_background),
                textColor = colorResource(R.color.v3_success),
                icon = R.drawable.success_filled
            )

        /**
         * An unfinished room with issues keeps a white background but takes the error colour for
         * its border and icon.
         */
        MaintenanceRoomStatusEnum.NOT_COMPLETED_WITH_ISSUES ->
            Resources(
                borderColor = colorResource(R.color.v3_error),
                bgColor = colorResource(R.color.v3_white),
                textColor = colorResource(R.color.v3_error),
                icon = R.drawable.v3_uncompleted
            )

        /**
         * A finished room with issues combines the success icon with the error border and error
         * background, so it differs from a plain completed room in colour only.
         */
        MaintenanceRoomStatusEnum.COMPLETED_WITH_ISSUES ->
            Resources(
                borderColor = colorResource(R.color.v3_error),
                bgColor = colorResource(R.color.v3_error_background_maintenance),
                textColor = colorResource(R.color.v3_error),
                icon = R.drawable.success_filled
            )

        else -> Resources(
            borderColor = colorResource(R.color.v3_grey_10),
            bgColor = colorResource(R.color.v3_white),
            textColor = colorResource(R.color.v3_grey_10),
            icon = R.drawable.v3_uncompleted
        )
    }
    Box(
        modifier = Modifier.padding(4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // clickable comes before padding, so the whole rounded chip, padding included, responds to
        // taps, and the earlier clip keeps the ripple inside the 8dp corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .wrapContentHeight()
                .background(color = resources.bgColor)
                .border(1.dp, resources.borderColor, RoundedCornerShape(8.dp))
                .clickable {
                    // The id is written to the dashboard's own back stack entry, so it must be set
                    // before navigate changes which entry is current.
                    controller.currentBackStackEntry?.savedStateHandle?.set("roomId", room.id)
                    controller.navigate(ProactiveMaintenanceScreens.ProactiveProactiveMaintenanceChecklist.route)
                }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the name take the remaining width and pushes the icon to the end;
            // the name is limited to a single line.
            Text(
                text = room.room.name,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(weight = 400),
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp,
                maxLines = 1
            )
            Spacer(Modifier.width(8.dp))
            Icon(
                painter = painterResource(resources.icon),
                contentDescription = "check",
                modifier = Modifier.size(24.dp),
                tint = resources.textColor
            )
        }
    }
}
