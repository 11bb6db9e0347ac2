/*
 * Renders the maintenance rooms screen from the dashboard state. It shows up to three alert
 * dialogs, runs two keyed effects, and then shows either one room's checklist or a horizontal
 * pager of rooms. Dialog buttons get action objects built around the view model, so a user's
 * choice goes back through the view model. The state changes that follow then recompose this
 * content.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
internal class RoomChecklistsScreenContent(
    private val state: State<MaintenanceDashboardState>,
    private val pagerState: PagerState,
    private val roomChecklistList: List<RoomChecklist>,
    private val padding: PaddingValues,
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val coroutineScope: CoroutineScope,
    private val navHostController: NavHostController,
    private val pageIndex: MutableIntState,
    private val activity: Activity
) : @Composable () -> Unit {
    /**
     * Each read of state.value happens during composition, so any change to the dashboard state
     * recomposes this whole function.
     */
    @Composable
    override fun invoke() {
        // The pageCount check keeps this dialog hidden while the pager has no pages, even if the
        // completed flag is set.
        if (state.value.showDialogRoomCompleted && pagerState.pageCount > 0) {
            // Swiping on gets the room list, coroutine scope and pager state. Cancel and dismissal
            // only receive the view model. New action objects are built on every recomposition.
            AlkAlertDialog(
                title = stringResource(R.string.this_room_is_completed),
                subtitle = stringResource(R.string.you_can_move_next_room),
                primaryButtonText = stringResource(R.string.swipe_to_next),
                primaryButtonAction = SelectNextIncompleteRoom(
                    viewModel, roomChecklistList, coroutineScope, pagerState
                ),
                secondaryButtonText = stringResource(R.string.cancel),
                secondaryButtonAction = ResetRoomCompletedAction(viewModel),
                setShowDialog = RoomCompletedToggleAction(viewModel)
            )
        }

        // This check is independent of the one above and has no page guard, so both completion
        // dialogs can be composed together when both flags are true.
        if (state.value.showDialogAllRoomsCompleted) {
            // Both buttons reset through the view model. Only the primary one also gets the
            // NavHostController to leave the screen.
            AlkAlertDialog(
                title = stringResource(R.string.all_rooms_completed_title),
                subtitle = stringResource(R.string.all_rooms_completed_body),
                primaryButtonText = stringResource(R.string.back_to_dashboard),
                primaryButtonAction = ResetAllRoomsAndNavigateAction(viewModel, navHostController),
                secondaryButtonText = stringResource(R.string.okay),
                secondaryButtonAction = ResetAllRoomsAction(viewModel),
                setShowDialog = AllRoomsCompletedToggleAction(viewModel)
            )
        }

        // Diálogo cuando una tarea tiene incidencias
        if (state.value.error == MaintenanceError.TASK_WITH_WARNINGS_EXCEPTION) {
            // Only a primary button text and IgnoredBooleanAction are passed. The dialog stays
            // composed for as long as the state's error equals TASK_WITH_WARNINGS_EXCEPTION.
            AlkAlertDialog(
                title = stringResource(R.string.task_with_issues_dialog_title),
                subtitle = stringResource(R.string.task_with_issues_dialog_body),
                primaryButtonText = stringResource(R.string.ok),
                setShowDialog = IgnoredBooleanAction
            )
        }

        // Keyed on isRefreshing and notCompletedRooms, so the effect is cancelled and restarted
        // each time that flag flips or the not-completed rooms arrive.
        LaunchedEffect(
            key1 = state.value.isRefreshing,
            key2 = state.value.notCompletedRooms,
            block = { CheckCompletionsAction(viewModel, state)() }
        )

        // Runs on first composition and again whenever the current page changes, cancelling the
        // previous run. It receives the mutable pageIndex along with the pager state and room
        // list.
        LaunchedEffect(
            key1 = pagerState.currentPage,
            block = { PageChangeAction(pageIndex, pagerState, viewModel, roomChecklistList)() }
        )

        // The spinner is drawn alongside the content below, not in place of it.
        if (state.value.isLoadingTasks) {
            AlkCircularProgress()
        }

        // A non-null, non-empty tagIdentity switches to single-checklist mode. Null or empty falls
        // through to the pager.
        if (state.value.tagIdentity != null && state.value.tagIdentity != "") {
            // Only the first checklist of the selected item is shown. If selectedItem is null or
            // its list is empty, this branch draws nothing, and the pager does not appear either.
            state.value.selectedItem?.roomChecklists?.firstOrNull()?.let {
                ChecklistScreen(
                    checklist = it,
                    activity = activity,
                    list = state.value.selectedItem?.roomChecklists ?: listOf(),
                    state = state,
                    model = viewModel
                )
            }
        } else {
            // One page per room checklist, so a list of three rooms gives pages 0 to 2. Each page
            // is built by RoomChecklistsPageContent, called with the pager scope as receiver and
            // the page index.
            HorizontalPager(
                count = roomChecklistList.size,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                state = pagerState
            ) { index ->
                RoomChecklistsPageContent(roomChecklistList, pagerState, state, activity, viewModel)(this, index)
            }
        }
    }
}
