/*
 * Describes a check-in template: id, name, deleted flag and three template lists.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

/**
 * Each list defaults to empty and may hold null entries.
 */
data class CheckinTemplate(
    var id: String? = null,
    var name: String? = null,
    var deleted: Boolean = false,
    var checkInQuestionTemplates: List<CheckinQuestion?> = emptyList(),
    var checkInGoalTemplates: List<CheckinGoal?> = emptyList(),
    var checkInCompetencyTemplates: List<CompetencyTemplate?> = emptyList(),
)
