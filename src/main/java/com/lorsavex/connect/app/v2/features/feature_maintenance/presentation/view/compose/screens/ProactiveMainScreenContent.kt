/*
 * Renders a maintenance dashboard from a dashboard state. While the state reports loading, it
 * refreshes the paged room checklists and shows a loading box. Otherwise it draws a dropdown of
 * dashboard items and a room dashboard. The dropdown's visibility is held in the shared expanded
 * flag, which is passed to its dismiss handler and to each item's click action. The room dashboard
 * receives the same state, paged items, view model and navigation controller, plus a callback that
 * opens the modal bottom sheet on the supplied coroutine scope.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import com.lorsavex.connect.app.core.utils.camelCase
import com.lorsavex.connect.app.ui.legacy.compose.LoadingBox
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProactiveMainScreenContent(
    private val state: State<MaintenanceDashboardState>,
    private val items: LazyPagingItems<RoomChecklist>,
    private val padding: PaddingValues,
    private val expanded: MutableState<Boolean>,
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val navHostController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) {

    @Composable
    fun Content() {
        // Reading state.value here subscribes Content to the state, so any change to isLoading
        // recomposes it and swaps between the loading branch and the loaded branch.
        if (state.value.isLoading) {
            // The paging list is refreshed once each time the loading state is entered, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                items.refresh()
            }
            LoadingBox()
        } else {
            Box(
                modifier = Modifier.padding(padding),
                contentAlignment = Alignment.TopStart
            ) {
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = remember(expanded) { MainScreenToggleExpanded(expanded) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(
                            mergeDescendants = false, properties = DropdownContentDescription
                        ),
                ) {
                    // One menu row is emitted per dashboard entry, so an empty list gives a menu
                    // with no rows.
                    state.value.dashboardItems.forEach { item ->
                        DropdownMenuItem(
                            onClick = DashboardItemRoomsAction(viewModel, item, expanded),
                            content = {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = camelCase(item.name?.replace("_", " ").orEmpty())
                                    )
                                }
                            },
                        )
                    }
                }
            }
            // This Column is a sibling of the Box above and applies the same padding, so the
            // dropdown's anchor box and the dashboard share one inset.
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RoomDashboard(
                    state,
                    navHostController,
                    viewModel,
                    items
                ) {
                    // show() is a suspend function, so the callback launches it on the given scope
                    // instead of calling it directly.
                    coroutineScope.launch { modalBottomSheetState.show() }
                }
            }
        }
    }
}
