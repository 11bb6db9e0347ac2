/*
 * On a tap while the check-in state is in editing mode, raises the shared dialog flag and stores
 * this goal's index. When not editing, neither holder changes.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import kotlin.jvm.internal.Ref

class GoalSelectionTap(
    private val showGoalAnswerDialog: Ref.ObjectRef<MutableState<Boolean>>,
    private val selectedGoal: Ref.ObjectRef<MutableState<Int>>,
    private val index: Int,
    private val checkinsStates: State<CheckinsState>,
) : () -> Unit {
    override fun invoke() {
        if (checkinsStates.value.isEditingMode) {
            showGoalAnswerDialog.element.value = true
            // For example, a tap on the third goal (index 2) in editing mode leaves the holder at
            // 2 for the answer button and the dialog to read.
            selectedGoal.element.value = index
        }
    }
}
