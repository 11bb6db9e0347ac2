/*
 * Has no fields, so any two instances are equal only when identical.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

class DeleteAppointmentEvent
