/*
 * Mutable check-in answer holding an id, an optional integer and a text value.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

data class CheckinAnswer (
    var id: String?,
    var intValue: Int?,
    var stringValue: String?
)
