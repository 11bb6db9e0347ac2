/*
 * Wraps the optional start time of a check-in appointment.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model

import java.util.Date

data class CheckinItemAppointment(
    val start: Date? = null,
)
