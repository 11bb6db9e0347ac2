/*
 * Steps back through the check-in flow when the system back button is pressed, using the step in
 * the current state. When nothing can be saved, the activity is closed. QUESTIONS opens the save
 * prompt, GOALS returns to QUESTIONS, and COMPETENCIES returns to GOALS, or to QUESTIONS if the
 * check-in has no goals. Any other step ignores the press.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinStep
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class CheckinsBackCallback(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>
): OnBackPressedCallback(true){
    override fun handleOnBackPressed() {
        if (checkins.canSave) {
            if (checkinsState.value.step == CheckinStep.QUESTIONS){
                checkins.showAlert()
            } else {
                if (checkinsState.value.step == CheckinStep.GOALS ||
                    (checkinsState.value.step == CheckinStep.COMPETENCIES &&
                            checkinsState.value.checkin?.checkInGoals.isNullOrEmpty())
                ){
                    checkins.checkinsViewModel.goNextStep(CheckinStep.QUESTIONS)
                }else{
                    if (checkinsState.value.step == CheckinStep.COMPETENCIES){
                        checkins.checkinsViewModel.goNextStep(CheckinStep.GOALS)
                    }
                }
            }
        } else {
            checkins.requireActivity().finish()
        }
    }
}
