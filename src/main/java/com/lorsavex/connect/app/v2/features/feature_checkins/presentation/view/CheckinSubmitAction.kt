/*
 * Runs the submit action. While the check-in is open, it checks that every question has an answer,
 * then either flags errors on screen or submits by checkinID. Once the check-in is reviewed, it
 * only closes the activity.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState


internal class CheckinSubmitAction(private val checkins: Checkins, private val checkinsState: State<CheckinsState>) : Function0<Unit> {
  override operator fun invoke() {
    if (!checkins.isReviewed){
      var complete = true

      //Validate Questions to answer
      val state = this.checkinsState.value
      val checkin = state.checkin
      // With no check-in or no question list, validation is skipped and submission goes ahead.
      if (checkin?.checkInQuestions != null) {
        for (question in checkin.checkInQuestions!!) {
          // An answer is missing if it is absent or its stringValue is empty. A null stringValue
          // passes, so int-only answers count as answered.
          if ((question.checkInAnswer == null) || (question.checkInAnswer?.stringValue == "")) {
            complete = false
            break
          }
        }
      }

      if (!complete) {
        //Show errors on screen
        this.checkins.viewModel.updateShowErrors(true)
        (this.checkins.requireActivity() as CheckinsActivity).showErrorBox(
          "Error",
          "Please answer all questions"
        )
        return
      }

      this.checkins.viewModel.submitCheckin(this.checkins.checkinID, true)
    }else{
      // A reviewed check-in has nothing to submit, so the button just leaves the screen.
      this.checkins.requireActivity().finish()
    }
  }
}
