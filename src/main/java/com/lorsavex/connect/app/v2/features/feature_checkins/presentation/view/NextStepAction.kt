/*
 * Advances the check-in flow based on the step in the state at click time. Competencies lead to
 * goals, or straight to questions when there are no goals. Goals lead to questions. On questions
 * it shows an alert through checkins instead of moving on.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinStep
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class NextStepAction(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
) : () -> Unit {
    override fun invoke() {
        // The when has no else branch, so any other step makes a click do nothing.
        when {
            checkinsState.value.step == CheckinStep.QUESTIONS -> {
                checkins.showAlert()
            }
            checkinsState.value.step == CheckinStep.GOALS -> checkins.viewModel.goNextStep(CheckinStep.QUESTIONS)
            checkinsState.value.step == CheckinStep.COMPETENCIES -> {
                // This is true both when checkin is null and when its goal list is null or empty.
                // For example, zero goals skips the goals step.
                if (checkinsState.value.checkin?.checkInGoals.isNullOrEmpty()) {
                    checkins.viewModel.goNextStep(CheckinStep.QUESTIONS)
                } else {
                    checkins.viewModel.goNextStep(CheckinStep.GOALS)
                }
            }
        }
    }
}
