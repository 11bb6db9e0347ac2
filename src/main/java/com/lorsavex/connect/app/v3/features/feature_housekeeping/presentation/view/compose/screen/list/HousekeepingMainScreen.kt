/*
 * Shows the housekeeping main screen by choosing one of four views from two view-model flows: a
 * blocked empty state, the housekeeping list, a server-error view with retry, or a loading
 * spinner. A modal bottom sheet state lives here, and sheet show and hide calls run in a
 * composition-scoped coroutine. The list's filter callback records the chosen filter before the
 * sheet opens.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.screen.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel.HousekeepingViewModel
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel.model.FilterType

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HousekeepingMainScreen(
    navHostController: NavHostController,
    viewModel: HousekeepingViewModel
) {

    // Coroutines launched here are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and skipHalfExpanded makes show() go straight to fully expanded.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // hide() and show() suspend, so each lambda launches them and returns the Job instead of
    // blocking the click handler.
    val closeSheet: () -> Job = {
        coroutineScope.launch { state.hide() }
    }

    val openSheet: () -> Job = {
        coroutineScope.launch { state.show() }
    }

    // This survives recomposition and stays null until the list requests the sheet for a specific
    // filter.
    var selectedFilter by remember { mutableStateOf<FilterType?>(null) }

    // Collection pauses when the lifecycle falls below STARTED, and the value is a nullable
    // Boolean.
    val notOnDutyAlert by viewModel.notOnDutyAlert.collectAsStateWithLifecycle()
    val onDutyError by viewModel.onDutyError.collectAsStateWithLifecycle()

    // A nullable Boolean has three outcomes: true means blocked, false means show the list, and
    // null falls through to the error or loading check.
    when {
        notOnDutyAlert == true -> {
            AlkEmptyView(
                image = R.drawable.v3_mask_group_5,
                text = R.string.housekeeping_blocked_empty_state_text
            )
        }
        notOnDutyAlert == false -> {
            // The filter is assigned before openSheet() so the sheet has the selection when it
            // appears.
            HousekeepingList(
                navHostController = navHostController,
                housekeepingViewModel = viewModel,
                openSheet = { filterType ->
                    selectedFilter = filterType
                    openSheet()
                },
                onResetFilters = { viewModel.onResetFilters() }
            )
        }
        else -> {
            when {
                // While on-duty status is unknown, this error flag separates a failed request from
                // one still in progress, and retry calls getOnDuty() again.
                onDutyError == true -> {
                    AlkEmptyView(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        image = R.drawable.empty_filter,
                        text = R.string.server_error,
                        buttonText = R.string.retry,
                        onClick = { viewModel.getOnDuty() }
                    )
                }
                else -> {
                    // On-duty status still loading
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Shown whenever the on-duty status is null and no error is set.
                        CircularProgressIndicator(
                            modifier = Modifier.size(64.dp),
                            color = colorResource(id = R.color.v3_lorsavex_blue)
                        )
                    }
                }
            }
        }
    }
}
