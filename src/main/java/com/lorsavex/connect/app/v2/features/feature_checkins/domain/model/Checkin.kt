/*
 * Represents one check-in as a mutable data class that bundles its appointment, the people
 * involved, its status, the questions, goals and core competencies it covers, and free-text notes
 * from the employee and the appraiser.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment

/**
 * The five notes fields without defaults must always be passed. hasCoreCompetencies is computed
 * only at construction, so reassigning checkInCoreCompetencies later, or calling copy() with a new
 * list, leaves the flag unchanged.
 */
data class Checkin(
    var id: String? = null,
    var appointment: Appointment? = null,
    var title: String? = null,
    var checkInQuestionsDescription: String? = null,
    var checkInGoalsDescription: String? = null,
    var checkInCompetenciesDescription: String? = null,
    var employee: User? = null,
    var employeesArray: List<User>? = emptyList(),
    var appraiser: User? = null,
    var status: CheckInStatus? = CheckInStatus.PENDING,
    var feedbackSubmitted: Boolean? = false,
    var checkInQuestions: List<CheckinQuestion> = emptyList(),
    var checkInGoals: List<CheckinGoal> = emptyList(),
    var employeeGoalsNotes: String?,
    var appraiserGoalsNotes: String?,
    var appraiserQuestionsNotes: String?,
    var appraiserCompetenciesNotes: String?,
    val appraiserNotes: String?,
    var template: CheckinTemplate? = null,
    var meetingLink: String? = "",
    var checkInCoreCompetencies: List<CheckinCoreCompetency> = emptyList(),
    // Defaults to whether any core competencies were supplied
    var hasCoreCompetencies: Boolean = checkInCoreCompetencies.isNotEmpty(),
    var employeeQuestionsNotes: String? = "",
    var employeeCompetenciesNotes: String? = ""
)
