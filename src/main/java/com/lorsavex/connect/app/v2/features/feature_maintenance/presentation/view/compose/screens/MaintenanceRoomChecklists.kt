/*
 * Compose screens that show a room's maintenance checklists and act on them. RoomChecklists picks
 * which room to load, either from a maintenance task found by an NFC lookup or from the given room
 * id, and reloads on a "RefreshRoom" bus message. It turns MaintenanceDashboardState errors into
 * error dialogs and draws a scaffold with paged content. ChecklistScreen draws one checklist as a
 * lazy list, and the two helper functions handle room completion and opening the issue-detail
 * fragment. All of them read state through the shared State and change it only through view-model
 * calls.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.ChecklistTask
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.MaintenanceError
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.MaintenanceIssueDetailV2Fragment
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel
import com.google.accompanist.pager.rememberPagerState

@Composable
internal fun ChecklistScreen(
    checklist: RoomChecklist,
    activity: Activity,
    list: List<RoomChecklist>,
    state: State<MaintenanceDashboardState>,
    model: MaintenanceRoomsDashboardViewModel
) {
    // The NFC flag is read each time the list content is built, so a changed setting shows on the
    // next recomposition. If the key is missing it falls back to false, which hides the NFC entry.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {
        // NFC tagging entry is only shown when enabled in the settings preferences
        val showNfc = LorsavexApplication.getContext()
            .getSharedPreferences("SETTINGS_PREFERENCE", 0)
            .getBoolean("Logbooks::add_nfc_tags", false)
        if (showNfc) {
            item {
                ChecklistNfcItem(
                    checklist,
                    activity,
                    model
                )
            }
        }
        item {
            ChecklistHeader()
        }
        val taskList = checklist.taskList
        // Tasks are keyed by id, so each row keeps its item state when the list changes order.
        // Compose rejects duplicate keys, so task ids must be unique within a checklist.
        items(taskList, key = { it.id }) { task ->
            ChecklistTaskItem(task, model, list, activity, state)
        }
    }

}


@Composable
fun RoomChecklists(
    onBackNavigation: () -> Unit,
    navHostController: NavHostController,
    activity: Activity,
    parentView: View,
    roomId: String,
    state: State<MaintenanceDashboardState>,
    viewModel: MaintenanceRoomsDashboardViewModel,
    model: NfcViewModel? = null,
    list: List<RoomChecklist> = emptyList()
) {
    val coroutineScope = rememberCoroutineScope()
    // pageIndex and pagerState both start at the position of roomId in list. For ids [a, b, c] and
    // roomId "b" that is 1. If no id matches, or the default empty list is used, the value is -1.
    // remember has no keys, so later changes to list or roomId do not reset it.
    val pageIndex = remember {
        mutableIntStateOf(
            list.indexOfFirst { it.id == roomId }
        )
    }
    val pagerState = rememberPagerState(initialPage = list.indexOfFirst { it.id == roomId })

    println("RoomChecklists id: $roomId")
    val index = list.indexOfFirst { it.id == roomId }
    println("RoomChecklists: index$index")
    // This runs once per entry into composition and ends with it. It reloads on a "RefreshRoom"
    // message the room shown (selectedRoom: the pager's page or the NFC-selected room).
    DisposableEffect(Unit) {
        // state.value is read when the message arrives, not when the subscription is made, so the
        // reload uses the room selected at that moment. Only a String exactly equal to
        // "RefreshRoom" triggers it.
        val refresh = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable()
            .subscribe { o ->
                run {
                    if (o is String && o == "RefreshRoom") {
                        viewModel.getLoadChecklist(state.value.selectedRoom)
                    }
                }
            }
        onDispose { refresh.dispose() }
    }

    // Runs once on first composition. The pager wait flag is set before any checklist load starts.
    LaunchedEffect(Unit) {
        viewModel.setWaitPager(true)
        val nfcItem = model?.nfcFindState?.value?.item
        val nfcType = model?.nfcFindState?.value?.nfcItemType
        // model is checked for null in the condition, so model can be used directly in this
        // branch.
        if (model != null && nfcType == NfcItemType.MAINTENANCE && nfcItem is ChecklistTask) {
            // The NFC task's id is used as the selected room and loaded through the NFC-specific
            // call. clean is called only after the tag identity and item have been passed on.
            viewModel.setComesFromNfc(model.tagIdentity)
            viewModel.setSelectedRoom(nfcItem.id)
            viewModel.getLoadNfcChecklist(nfcItem.id)
            model.clean()
        } else {
            var id = roomId

            // With no tag identity (null or empty), roomId becomes the selection and is loaded.
            // Otherwise the room already selected in state is kept and loaded. For example, with
            // tagIdentity "X", selectedRoom "r2" and roomId "r1", the screen loads "r2".
            if (state.value.tagIdentity == null || state.value.tagIdentity == "") {
                viewModel.setSelectedRoom(roomId)
            } else {
                id = state.value.selectedRoom
            }
            viewModel.getLoadChecklist(id)

        }

    }

    // Keyed on the error value, so a dialog shows only when the error changes; the same error
    // twice in a row shows once. Hosts that are not BaseActivity get no dialog.
    LaunchedEffect(state.value.error) {
        if (activity is BaseActivity) {
            val titleString = activity.resources.getString(R.string.error)
            // A null error and any unlisted error fall into else and show nothing.
            when (state.value.error) {
                MaintenanceError.TASK_NOT_FOUND,
                MaintenanceError.SUBTASK_NOT_FOUND -> activity.showErrorBox(
                    titleString,
                    activity.resources.getString(R.string.selected_task_not_found)
                )

                MaintenanceError.TASK_NOT_UPDATED -> activity.showErrorBox(
                    titleString,
                    activity.resources.getString(R.string.please_try_again)
                )

                MaintenanceError.TASK_WITH_WARNINGS_EXCEPTION -> activity.showErrorBox(
                    titleString,
                    state.value.errorMessage ?: activity.resources.getString(R.string.please_try_again)
                )

                else -> {}
            }
        }
    }
    // The top bar and content helpers return composable lambdas, which are invoked here. The
    // content one is passed the scaffold's padding.
    LorsavexTheme {
        Scaffold(topBar = {
            RoomChecklistsTheme(list, state, activity, parentView, onBackNavigation, navHostController)()
        }, backgroundColor = colorResource(id = R.color.white), content = {
            RoomChecklistsContent(state, pagerState, list, viewModel, coroutineScope, navHostController, pageIndex, activity )(it)
        })
    }

}

/**
 * Does nothing for a null or incomplete checklist. Otherwise, a null notCompletedRooms makes the
 * view model run its room check. An empty list marks all rooms completed, and a non-empty list
 * marks only this room.
 */
internal fun checkForCompletions(
    checklist: RoomChecklist?,
    state: State<MaintenanceDashboardState>,
    viewModel: MaintenanceRoomsDashboardViewModel
) {
    checklist?.let {
        if (it.isCompleted()) {
            if (state.value.notCompletedRooms == null) {
                viewModel.checkForCompletedRooms()
            } else {
                if (state.value.notCompletedRooms?.isEmpty() == true) {
                    viewModel.updateAllRoomsCompleted(true)
                } else {
                    viewModel.updateRoomCompleted(true)
                }
            }
        }
    }
}


/**
 * Without a room nothing opens. The fragment is added on top of main_content rather than replacing
 * it, and goes on the back stack under its TAG, so Back returns to the checklist. If findActivity
 * gives null, the safe calls skip the transaction.
 */
internal fun goToCreateMaintenance(
    room: Room?,
    taskId: String?,
    title: String?,
    inventory: Inventory?,
    activity: Activity
) {
    room?.let {
        val fragment = MaintenanceIssueDetailV2Fragment.newInstance(
            null,
            title,
            room,
            taskId,
            inventory,
            redirected = true
        )

        val activityWrapper = findActivity(activity)

        activityWrapper?.supportFragmentManager?.beginTransaction()
            ?.addToBackStack(MaintenanceIssueDetailV2Fragment.TAG)
            ?.add(
                R.id.main_content, fragment, MaintenanceIssueDetailV2Fragment.TAG
            )
            ?.commit()
    }
}
