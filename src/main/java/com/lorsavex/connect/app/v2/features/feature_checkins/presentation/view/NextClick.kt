/*
 * Advances the check-in flow past its questions, checking answers first unless the check-in is
 * reviewed; a reviewed check-in always jumps to the goals step.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import android.util.Log
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinStep
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class NextClick(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>
) :
    Function0<Unit> {
    override fun invoke() {
        if (!checkins.isReviewed) {
            Log.e("Checkin", "Next" + checkinsState.value.checkin)
            // The first question whose answer is null or an empty string turns error display on,
            // shows an error box on the hosting CheckinsActivity and returns without advancing.
            checkinsState.value.checkin?.checkInQuestions?.forEach { question ->
                if (question.checkInAnswer?.stringValue == "" || question.checkInAnswer == null) {
                    checkins.viewModel.updateShowErrors(true)
                    (checkins.requireActivity() as CheckinsActivity).showErrorBox(
                        "Error",
                        "Please answer all questions"
                    )
                    return
                }
            }
            // Reached only when every question is answered or there are none, so earlier errors
            // are cleared.
            checkins.viewModel.updateShowErrors(false)

            // A null check-in or a null or empty goal list counts as having no goals.
            val nextStep = if (checkinsState.value.checkin?.checkInGoals.isNullOrEmpty()) {
                CheckinStep.COMPETENCIES
            } else {
                CheckinStep.GOALS
            }

            checkins.viewModel.goNextStep(nextStep)
        } else {
            checkins.viewModel.goNextStep(CheckinStep.GOALS)
        }
    }
}
