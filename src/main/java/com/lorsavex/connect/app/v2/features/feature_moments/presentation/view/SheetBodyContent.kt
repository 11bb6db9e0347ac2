package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Composable with the modal bottom sheet layout of the moments list.
 *
 * @param modalBottomSheetState The modalBottomSheetState is a state object that keeps track
 *                              of the state of the sheet.
 * @param fragment The fragment hosting the sheet.
 * @param closeSheet A function that allows the hiding of the sheet.
 * @param momentsState The state of the moments screen.
 * @param showDialog If the value is true, the dialog will be visible.
 * @param coroutineScope The coroutine scope used to launch the sheet animations.
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetBodyContent(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val fragment: MomentsListFragment,
    private val closeSheet: () -> Job,
    private val momentsState: State<MomentsState>,
    private val showDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Sheet and screen share the same sheet state and moments state, so the screen can open the
     * sheet and the sheet content can close it through closeSheet.
     */
    @Composable
    operator fun invoke() {
        // The scrim dims the screen to 70% black while the sheet is open, and only the top corners
        // are rounded (12dp) because the sheet rises from the bottom.
        ModalBottomSheetLayout(
            sheetState = modalBottomSheetState,
            scrimColor = Color.Black.copy(alpha = 0.7f),
            sheetContent = {
                SheetContent(fragment, closeSheet, momentsState, OpenDialogFromMenu(showDialog))
            },
            content = {
                MomentsListContent(
                    showDialog = showDialog,
                    momentsState = momentsState,
                    fragment = fragment,
                    coroutineScope = coroutineScope,
                    modalBottomSheetState = modalBottomSheetState,
                ).invoke()
            },
            sheetShape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
            ),
            sheetBackgroundColor = Color.White,
        )
    }
}
