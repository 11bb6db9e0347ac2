/*
 * Renders the evacuation module's root screen from the view model's list UI state, picking one of
 * four outcomes from the nullable notOnDutyAlert flag and onDutyError. True shows a blocked empty
 * view. False shows EvacuationListView inside a modal bottom sheet layout, plus an error toast
 * when an operation fails. Null shows either a retry view or a centered spinner. Open and close
 * lambdas bound to one sheet state are passed to the list so it can drive the sheet.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToast
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToastType
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.viewmodel.EvacuationListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Main container view for Evacuation Module */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun EvacuationBaseScreen(
    model: EvacuationListViewModel = hiltViewModel()
) {

    // The scope is tied to this composition, so sheet animations launched from it are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Because skipHalfExpanded is true, show() expands the sheet fully instead of stopping at the
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // show() and hide() are suspend functions, so they must run in a coroutine; returning the Job
    // lets callers wait on or cancel the animation.
    val closeSheet: () -> Job = { scope.launch { sheetState.hide() } }
    val openSheet: () -> Job = { scope.launch { sheetState.show() } }

    // Collection follows the lifecycle, so no new state is read while the screen is below the
    // started state.
    val state = model.evacuationsListUIState.collectAsStateWithLifecycle()

    // Comparing with true and false explicitly lets a null value fall through to the else branch,
    // where on-duty status is still unresolved.
    if (state.value.notOnDutyAlert == true) {
        AlkEmptyView(
            image = R.drawable.v3_mask_group_5,
            text = R.string.evac_list_blocked_empty_state_text
        )
    } else if (state.value.notOnDutyAlert == false) {
        // sheetContent is empty, so showing the sheet displays a blank white sheet with rounded
        // top corners over a 70% black scrim.
        ModalBottomSheetLayout(
            sheetContent = {},
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
            ),
            scrimColor = Color.Black.copy(alpha = 0.7f),
            sheetBackgroundColor = Color.White,
        ) {

            LorsavexTheme {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    EvacuationListView(
                        openSheet = openSheet,
                        closeSheet = closeSheet,
                    )
                }

                // Reads the same state flow again inside the sheet layout's content to decide
                // whether to show the error toast.
                val uiState =
                    model.evacuationsListUIState.collectAsStateWithLifecycle()

                // The toast is composed only while showOperationError is true and disappears on
                // recomposition once it becomes false.
                if (uiState.value.showOperationError) {
                    AlkGenericToast(
                        AlkGenericToastType.Error,
                        stringResource(R.string.evac_list_item_error_title),
                        stringResource(R.string.evac_list_item_error_message)
                    )
                }
            }
        }
    } else {
        // With notOnDutyAlert still null, onDutyError chooses between the retry view and the
        // loading spinner.
        if (state.value.onDutyError) {
            // The retry button calls model.getOnDuty() again.
            AlkEmptyView(
                modifier = Modifier.padding(horizontal = 16.dp),
                image = R.drawable.empty_filter,
                text = R.string.server_error,
                buttonText = R.string.retry,
                onClick = { model.getOnDuty() }
            )
        } else {
            // The 64 dp spinner is centered in a full-size box while on-duty status is unresolved
            // and no error has been reported.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(64.dp),
                    color = colorResource(id = R.color.v3_lorsavex_blue)
                )
            }
        }
    }
}
