/*
 * Shows the maintenance dashboard under a modal bottom sheet whose content is TeamOrgFilter. One
 * coroutine scope and one sheet state are created here and passed to both the sheet and the main
 * content, so both work with the same sheet and scope.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceDashboardState
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel.MaintenanceRoomsDashboardViewModel

/**
 * Opt-in is needed because ModalBottomSheetLayout and its state API are marked experimental in
 * Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun MainScreenPaddedContent(
    paddingValues: PaddingValues,
    viewModel: MaintenanceRoomsDashboardViewModel,
    dashboardState: State<MaintenanceDashboardState>,
    items: LazyPagingItems<RoomChecklist>,
    expanded: MutableState<Boolean>,
    navHostController: NavHostController,
) {
    // Remembered so the same scope survives recomposition. It is cancelled when this composable
    // leaves the composition, and the sheet's show and hide are suspend calls that need a scope.
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden, and skipHalfExpanded makes the sheet open straight to full height with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // A scrim of 70 percent black dims the dashboard while the sheet is open.
    val customOverlayColor = Color.Black.copy(alpha = 0.7f)
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    ModalBottomSheetLayout(
        sheetContent = {
            TeamOrgFilter(viewModel, coroutineScope, sheetState)
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp,
        ),
        sheetBackgroundColor = Color.White,
        scrimColor = customOverlayColor,
        content = {
            ProactiveMainScreenContent(
                state = dashboardState,
                items = items,
                padding = paddingValues,
                expanded = expanded,
                viewModel = viewModel,
                navHostController = navHostController,
                coroutineScope = coroutineScope,
                modalBottomSheetState = sheetState,
            ).Content()
        },
    )
}
