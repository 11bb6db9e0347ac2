/*
 * Handles a secondary tap on the goal at index while the check-in state is in editing mode: it
 * opens the answer dialog and records that index in the shared holder. Outside editing mode the
 * tap does nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import kotlin.jvm.internal.Ref

class GoalSelectionSecondaryTap(
    private val showGoalAnswerDialog: Ref.ObjectRef<MutableState<Boolean>>,
    private val selectedGoal: Ref.ObjectRef<MutableState<Int>>,
    private val index: Int,
    private val checkinsStates: State<CheckinsState>,
) : () -> Unit {
    override fun invoke() {
        if (checkinsStates.value.isEditingMode) {
            showGoalAnswerDialog.element.value = true
            // Both writes go to MutableState values, so composables that read either holder
            // recompose with the dialog open and the tapped index.
            selectedGoal.element.value = index
        }
    }
}
