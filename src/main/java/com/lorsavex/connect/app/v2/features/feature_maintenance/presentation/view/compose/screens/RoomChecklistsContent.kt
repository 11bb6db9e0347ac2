/*
 * Wraps the maintenance rooms checklist screen as a composable that takes PaddingValues. The
 * instance holds every dependency as a field. Calling it applies LorsavexTheme, then builds a
 * RoomChecklistsScreenContent with the received padding and runs it at once.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the composable function type directly, so callers invoke the object itself. The
 * opt-in is needed because PagerState comes from the experimental accompanist pager.
 */
@OptIn(ExperimentalPagerApi::class)
internal class RoomChecklistsContent(
    private val state: State<MaintenanceDashboardState>,
    private val pagerState: PagerState,
    private val roomChecklistList: List<RoomChecklist>,
    private val viewModel: MaintenanceRoomsDashboardViewModel,
    private val coroutineScope: CoroutineScope,
    private val navHostController: NavHostController,
    private val pageIndex: MutableIntState,
    private val activity: Activity
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        LorsavexTheme {
            // A new RoomChecklistsScreenContent is built on each recomposition and called straight
            // away with (). The padding goes in as the fourth argument, between the room list and
            // the view model, to match that constructor's order.
            RoomChecklistsScreenContent(
                state,
                pagerState,
                roomChecklistList,
                padding,
                viewModel,
                coroutineScope,
                navHostController,
                pageIndex,
                activity
            )()
        }
    }
}
