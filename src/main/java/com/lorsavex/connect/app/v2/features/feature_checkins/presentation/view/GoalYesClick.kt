/*
 * Click handler that sends an employee "yes" answer (EMPLOYEE_TRUE) for a single check-in goal to
 * the check-ins view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinGoal

internal class GoalYesClick(
    private val checkins: Checkins,
    private val goal: CheckinGoal
) : Function0<Unit> {
    override fun invoke() {
        // Clicks are ignored after the check-in has been reviewed.
        if (!checkins.isReviewed) {
            // Nothing is sent when the goal id is null, since the update needs it.
            goal.id?.let {
                checkins.viewModel.updateGoalAnswer(
                    it,
                    CheckInGoalEmployeeAnswerType.EMPLOYEE_TRUE
                )
            }
        }
    }
}
