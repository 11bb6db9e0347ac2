/*
 * Draws the themed body of the check-in detail screen: a spinner while the state reports loading,
 * and otherwise a modal bottom sheet layout. The sheet holds the competency scale and the main
 * area holds the check-in details. A yes/no dialog for answering a goal sits above both, driven by
 * two remembered values: a visibility flag and the selected goal index. These are passed into
 * CheckinDetailsContent so that content can open the dialog for a given goal, and answers go to
 * the view model's updateGoalAnswer.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Ref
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
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

@ExperimentalAnimationApi
@ExperimentalMaterialApi
internal class CheckinsDetailThemedContent(
    private val fragment: CheckinsDetailFragment,
    private val checkinsStates: State<CheckinsState>
) {
    @Composable
    operator fun invoke() {
        // Remembered across recompositions so the dialog stays open while the state flow emits;
        // false means hidden.
        val showDialog = remember { mutableStateOf(false) }
        // -1 marks no goal selected, and every way of closing the dialog, including tapping
        // outside it, sets the value back to -1.
        val selected = remember { mutableStateOf(-1) }
        if (showDialog.value) {
            AlertDialog(
                onDismissRequest = {
                    showDialog.value = false
                    selected.value = -1
                },
                // Yes / No answer the goal at index `selected`; both close the dialog.
                confirmButton = {
                    Button(onClick = {
                        fragment.viewModel.updateGoalAnswer(selected.value, true)
                        showDialog.value = false
                        selected.value = -1
                    }) { Text(stringResource(R.string.yes)) }
                },
                dismissButton = {
                    Button(onClick = {
                        fragment.viewModel.updateGoalAnswer(selected.value, false)
                        showDialog.value = false
                        selected.value = -1
                    }) { Text(stringResource(R.string.no)) }
                },
                title = { Text(stringResource(R.string.answer_goal)) }
            )
        }
        // Read from the shared State, so a change in isLoading swaps between the spinner and the
        // sheet layout on the next recomposition.
        val loading = checkinsStates.value.isLoading
        if (loading)
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.v3_lorsavex_blue)
                )
            }
        else if (!loading) {
            // Initialize the Bottom Sheet component
            val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            // Stores the remembered sheet state on the current CheckinsState so code holding that
            // state can reach the same sheet. It is written again on each recomposition of this
            // branch, and only when not loading.
            checkinsStates.value.bottomSheetState = bottomSheetState
            // Define the shape of the Bottom Sheet
            val myShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

            // CheckinDetailsContent gets showDialog and selected wrapped in Ref.ObjectRef, and the
            // wrapped objects are the same MutableState instances, so values it writes through
            // them show up in the dialog check above.
            ModalBottomSheetLayout(
                sheetContent = {
                    with(CompetencyScaleSheetContent(checkinsStates, fragment)) { Content() }
                },
                sheetState = bottomSheetState,
                sheetShape = myShape,
                content = {
                    CheckinDetailsContent(
                        fragment,
                        checkinsStates,
                        Ref.ObjectRef<MutableState<Boolean>>().apply { element = showDialog },
                        Ref.ObjectRef<MutableState<Int>>().apply { element = selected }
                    ).Content()
                }
            )
        }
    }
}
