/*
 * Shows an appointments list under a titled top bar and slides up a modal bottom sheet with
 * appointment content when the list asks for it. A single coroutine scope drives the sheet state.
 * openSheet is handed to the list and closeSheet to the sheet content, so each side can move the
 * sheet. The sheet starts hidden and skips the half-expanded stop, so it only moves between hidden
 * and fully shown.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view

import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose.AlkModalAppointment
import kotlinx.coroutines.launch

/**
 * Silences the lint warning raised because the Scaffold content lambda below does not use its
 * padding parameter.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AppointmentsBaseScreen(
    activity: Activity, navHostController: NavHostController
) {
    // show and hide are suspend functions, so they run in this composition-bound scope, and any
    // animation still running is cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() goes straight to the expanded state.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )

    val closeSheet = {
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }

    val openSheet = {
        coroutineScope.launch {
            modalBottomSheetState.show()
        }
    }

    Scaffold(
        topBar = {
            LorsavexTheme {
                // The back action pops the navigation back stack to return to the previous
                // destination.
                AlkCenterAlignedTopAppBar(stringResource(id = R.string.appointments_title)) {
                    navHostController.popBackStack()
                }
            }
        }, backgroundColor = colorResource(id = R.color.white)
    ) {
        // The sheet and its 70% black scrim sit inside the Scaffold body, so they cover the list
        // but never the top bar.
        ModalBottomSheetLayout(sheetContent = {
            Column(
                Modifier.height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The sheet may take up to 80% of the screen height
                val configuration = LocalConfiguration.current
                val screenHeight = configuration.screenHeightDp
                // For example, a 800dp-tall screen gives a maximum sheet height of 640dp.
                val maxHeight = (screenHeight.times(0.8f)).dp

                // The 10dp minimum still gives the sheet some height when its content measures
                // empty.
                AlkModalAppointment(
                    closeSheet = {
                        closeSheet.invoke()
                    }, modifier = Modifier.heightIn(min = 10.dp, max = maxHeight)
                )
            }
        }, sheetState = modalBottomSheetState, content = {
            LorsavexTheme {
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // The trailing lambda is the list's request to open the sheet.
                    AppointmentsListView {
                        openSheet.invoke()
                    }
                }
            }
        }, sheetShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp), sheetBackgroundColor = Color.White, scrimColor = Color.Black.copy(alpha = 0.7f))
    }
}
