/*
 * Data holder for one check-in competency, pairing appraiser and employee ratings, each kept as
 * scale text plus scale value strings.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

data class CheckinCoreCompetency(
    val id: String? = null,
    var title: String? = null,
    var answerId: String? = null,
    var appraiserCompetencyScaleText: String? = null,
    var appraiserCompetencyScaleValue: String? = null,
    var employeeCompetencyScaleText: String? = null,
    var employeeCompetencyScaleValue: String? = null,
    val competencyTemplate: CompetencyTemplate? = null
)
