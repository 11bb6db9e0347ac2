/*
 * Builds a check-ins screen inside a modal bottom sheet. The sheet shows the competency scale
 * picker, and the area behind it shows the check-in details. Both children get the same
 * CheckinsState and Checkins, so they read and change one shared screen state.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

/**
 * Implements a composable function type, so callers run it with invoke() inside composition. The
 * date formats, animated sizes, flags and dialog holders are passed on unchanged to the details
 * content.
 */
@OptIn(ExperimentalMaterialApi::class)
class CheckinsModalSheet(
    private val checkinsState: State<CheckinsState>,
    private val checkins: Checkins,
    private val heightValue: State<Float>,
    private val expanded: Ref.BooleanRef,
    private val iconSizeValue: State<Float>,
    private val ovalHeightValue: State<Float>,
    private val isLoading: Ref.BooleanRef,
    private val displayFormat: SimpleDateFormat,
    private val displayFormatTime: SimpleDateFormat,
    private val showDialog: MutableState<Boolean>,
    private val dialogTitle: MutableState<String>,
    private val dialogDescription: MutableState<String>) : @Composable () -> Unit{

    @Composable
    override fun invoke() {
        // remember keeps the same sheet state across recompositions. The sheet starts hidden until
        // other code shows it.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )
        // Share the sheet state with the screen state so it can be shown or hidden elsewhere
        checkinsState.value.bottomSheetState = sheetState

        // Only the top corners are rounded, because the sheet rises from the bottom edge.
        val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

        ModalBottomSheetLayout(
            sheetContent = {
                with(CompetencyScalePickerContent(checkinsState, checkins)) { invoke() }
            },
            sheetState = sheetState,
            sheetShape = shape
        ) {
            // The main content is drawn behind the sheet and stays visible while the sheet is
            // hidden.
            CheckinsDetailsContent(
                heightValue,expanded,checkins, checkinsState,
                iconSizeValue, ovalHeightValue, isLoading,
                displayFormat, displayFormatTime,showDialog,
                dialogTitle,dialogDescription
            ).invoke()
        }

    }
}
