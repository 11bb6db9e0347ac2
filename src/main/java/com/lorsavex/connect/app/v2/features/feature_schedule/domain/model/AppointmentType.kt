/*
 * Holds an appointment type's id and name, and can be Java-serialized.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import java.io.Serializable

data class AppointmentType(val id: String, val name: String): Serializable
