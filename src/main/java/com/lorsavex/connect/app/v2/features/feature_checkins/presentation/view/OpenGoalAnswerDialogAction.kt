/*
 * Click action that opens the goal answer dialog for one goal. The dialog flag and the selected
 * index are written through Ref wrappers, so the caller's states change, not local copies.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class OpenGoalAnswerDialogAction(
    private val showGoalAnswerDialog: Ref.ObjectRef<MutableState<Boolean>>,
    private val selectedGoal: Ref.ObjectRef<MutableState<Int>>,
    private val index: Int,
    private val checkinsStatesDelegate: State<CheckinsState>
): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Outside editing mode the click is ignored and neither state changes.
        if (checkinsStatesDelegate.value.isEditingMode) {
            showGoalAnswerDialog.element.value =
                true
            selectedGoal.element.value =
                index
        }
    }
}
