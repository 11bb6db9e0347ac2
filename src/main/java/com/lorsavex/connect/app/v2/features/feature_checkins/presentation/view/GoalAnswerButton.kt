/*
 * Draws a button labelled with the answer-goal string whose click handler only raises the shared
 * dialog flag. Both holders are Ref.ObjectRef wrappers read through element at click time, so the
 * MutableState stored there when the user taps is the one written.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import kotlin.jvm.internal.Ref

class GoalAnswerButton(
    private val fragment: CheckinsDetailFragment,
    private val selectedGoal: Ref.ObjectRef<MutableState<Int>>,
    private val showGoalAnswerDialog: Ref.ObjectRef<MutableState<Boolean>>
) {
    @Composable
    fun Content() {
        // Each recomposition creates a new handler object, but it keeps only references, so the
        // dialog and goal state stay in the shared holders.
        Button(
            onClick = GoalAnswerButtonClick(fragment, selectedGoal, showGoalAnswerDialog),
        ) {
            Text(stringResource(R.string.answer_goal))
        }
    }
}

/** Opens the goal answer dialog for the goal already held in [selectedGoal]. */
internal class GoalAnswerButtonClick(
    private val fragment: CheckinsDetailFragment,
    private val selectedGoal: Ref.ObjectRef<MutableState<Int>>,
    private val showGoalAnswerDialog: Ref.ObjectRef<MutableState<Boolean>>
) : () -> Unit {
    override fun invoke() {
        // The goal index is left as the goal-tap handlers last set it. A click before any goal tap
        // opens the dialog with whatever index the holder already had.
        showGoalAnswerDialog.element.value = true
    }
}
