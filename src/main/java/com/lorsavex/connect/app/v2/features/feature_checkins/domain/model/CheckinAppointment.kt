/*
 * Check-in appointment record with an optional id and start and end dates.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

import java.util.Date

data class CheckinAppointment (
    var id: String?,
    var start: Date?,
    var end: Date?
)
