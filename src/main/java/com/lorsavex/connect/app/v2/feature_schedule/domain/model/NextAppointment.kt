/*
 * Start and end dates, both nullable and mutable, so either may be unset or changed later.
 */
package com.lorsavex.connect.app.v2.feature_schedule.domain.model

import java.util.Date

data class NextAppointment(
    var start: Date?,
    var end: Date?
)
