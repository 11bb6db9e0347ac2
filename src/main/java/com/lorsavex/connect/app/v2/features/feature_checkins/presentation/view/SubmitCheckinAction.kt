/*
 * Handles the submit action on the checkin screen. An unreviewed checkin is submitted only when
 * every competency has an answer. If any competency is unanswered, errors are flagged and an error
 * box is shown. A reviewed checkin just closes the screen.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.State
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState

internal class SubmitCheckinAction(
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
) : () -> Unit {
    override operator fun invoke() {
        if (!checkins.isReviewed) {
            val checkin = checkinsState.value.checkin
            // A missing checkin or competency list counts as fully answered
            val didNotAnswer =
                checkin?.checkInCoreCompetencies?.any {
                    // A null or empty answerId both count as unanswered, and a single one blocks
                    // submission.
                    it.answerId.isNullOrEmpty()
                } ?: false
            if (!didNotAnswer) {
                checkins.viewModel.submitCheckin(checkins.checkinID, true)
            } else {
                checkins.viewModel.updateShowErrors(true)
                (checkins.requireActivity() as CheckinsActivity).showErrorBox(
                    "Error",
                    "Please answer all questions",
                )
            }
        } else {
            // A reviewed checkin has nothing left to submit, so the action just closes the
            // activity.
            checkins.requireActivity().finish()
        }
    }
}
