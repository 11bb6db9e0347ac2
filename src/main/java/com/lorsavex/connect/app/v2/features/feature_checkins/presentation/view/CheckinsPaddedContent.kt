/*
 * Draws the check-ins screen body inside the scaffold's padding, switching between a loading
 * spinner and the real content each time the observed CheckinsState changes. A modal bottom sheet
 * state is created during composition and stored on the CheckinsState object. The sheet and the
 * main content are built from the same fragment and state. The main content also gets a remembered
 * question-type number.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

// Scaffold body: a spinner while loading, otherwise the bottom sheet layout with the check-in content.
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CheckinsPaddedContent(
    padding: PaddingValues,
    checkinsStates: State<CheckinsState>,
    fragment: CheckinsCreateFragment
) {
    // This is remembered outside the loading branch, so its value (starting at -1) survives
    // switches between spinner and content. It is passed as mutable state so the main content can
    // read and change it.
    val menuQuestionTypeNumber = remember {
        mutableStateOf(-1)
    }
    Column(
        modifier = Modifier.padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LorsavexTheme {
            // Reading the state's value here makes this composable recompose when isLoading
            // changes, swapping branches.
            if (checkinsStates.value.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(
                            Alignment.Center
                        ),
                        color = colorResource(id = R.color.v3_lorsavex_blue)
                    )
                }
            } else {
                // This is remembered only inside this branch, so a return to loading discards it
                // and the sheet starts Hidden again afterwards.
                val bottomSheetStateAux = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden
                )
                // The sheet state is written onto the CheckinsState object on every recomposition
                // of this branch, so holders of that state can reach the sheet currently shown.
                checkinsStates.value.bottomSheetState = bottomSheetStateAux
                // Only the top corners are rounded, 16 dp each.
                val shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
                // The sheet object is run through invoke inside the sheet's scope, while the main
                // content object is drawn through its Content method.
                ModalBottomSheetLayout(
                    sheetContent = {
                        with(CheckinsSheetContent(fragment, checkinsStates)) { invoke() }
                    },
                    sheetState = bottomSheetStateAux,
                    sheetShape = shape,
                    content = {
                        CheckinsCreateFragmentContent(
                            fragment,
                            menuQuestionTypeNumber,
                            checkinsStates
                        ).Content()
                    }
                )
            }
        }
    }
}
