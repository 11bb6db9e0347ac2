/*
 * Declares a class with no fields or members, so its instances carry no data.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

class UpdateAppointmentEvent
