/*
 * Data holder for one check-in question with an optional answer; isAdditionalQuestion defaults to
 * true.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

data class CheckinQuestion(
    var id: String,
    var question: String?,
    var checkInAnswer: CheckinAnswer?,
    var questionType: String?,
    var isAdditionalQuestion: Boolean = true
)
