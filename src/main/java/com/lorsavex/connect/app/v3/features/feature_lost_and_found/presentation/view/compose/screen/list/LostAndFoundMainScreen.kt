/*
 * Shows the lost-and-found screen inside the app theme: a top-aligned column holding the item
 * list, plus an error toast whenever the view model's operation-error flag is true. The navigation
 * controller and view model go straight to LostAndFoundList, which builds the list itself; this
 * screen reads only the error flag.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToast
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToastType
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.filter.FilterType
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

import kotlinx.coroutines.launch

/**
 * The compiler requires this opt-in because rememberModalBottomSheetState and
 * ModalBottomSheetValue are marked as experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LostAndFoundMainScreen(
    navHostController: NavHostController,
    viewModel: LostAndFoundViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val closeSheet = {
        coroutineScope.launch { state.hide() }
    }
    val openSheet = {
        coroutineScope.launch { state.show() }
    }
    var selectedFilterType : FilterType? by remember {
        mutableStateOf(null)
    }
    LorsavexTheme {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LostAndFoundList(navHostController, viewModel)
            }
        // Collecting with lifecycle awareness pauses collection while the lifecycle is below
        // STARTED, and reading the value here recomposes the screen each time the flag changes, so
        // the toast is added when it turns true and removed when it turns false.
        if (viewModel.showOperationError.collectAsStateWithLifecycle().value)
            // Both texts are fixed string resources, so every operation error shows the same
            // message regardless of which operation failed.
            AlkGenericToast(
                type = AlkGenericToastType.Error,
                messageText = stringResource(id = R.string.lost_and_found_item_not_found),
                subMessageText = stringResource(id = R.string.evac_list_item_error_message)
            )
    }
}
