/*
 * Click handler that records an employee "no" answer (EMPLOYEE_FALSE) for one check-in goal
 * through the check-ins view model.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinGoal

internal class GoalNoClick(private val checkins: Checkins, private val goal: CheckinGoal) :
    Function0<Unit> {
    override fun invoke() {
        // Once the check-in is reviewed, the click does nothing.
        if (!checkins.isReviewed) {
            // A goal without an id is skipped, because the answer update is keyed by that id.
            goal.id?.let {
                checkins.viewModel.updateGoalAnswer(
                    it,
                    CheckInGoalEmployeeAnswerType.EMPLOYEE_FALSE
                )
            }
        }
    }
}
