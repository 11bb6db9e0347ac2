/*
 * Holds one scheduled appointment as a value object, covering its timing, people, links,
 * attachments, recurrence and agenda, with most fields optional. Serializing an instance also
 * serializes every non-null object it references.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.model

import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.io.Serializable
import java.util.Date

/**
 * Only id and recurringSchedule lack defaults, so callers must pass both, though recurringSchedule
 * may be null. When omitted, start and end each take the construction time, so they fall at nearly
 * the same instant. The generated equals and hashCode cover every constructor property, so
 * changing a var such as position changes the hash of an instance already stored as a set element
 * or map key.
 */
data class Appointment(
    val id: String,
    val title: String? = "",
    val start: Date? = Date(),
    val end: Date = Date(),
    val color: String? = null,
    val notes: String? = null,
    val editable: Boolean? = false,
    val staffAttendees: MutableList<User>? = mutableListOf(),
    val staff: User? = null,
    var position: Int = 1,
    var appointmentType: AppointmentType? = null,
    var category: CommonStructure? = null,
    var app: String? = null,
    var allDay: Boolean? = false,
    var `private`: Boolean? = false,
    var attachments: List<File>? = listOf(),
    var isProcessingRepeats: Boolean? = false,
    var lorsavexRecurringMasterAppointmentId: String? = null,
    var recurringSchedule: Repeat?,
    var meetingLink: String? = "",
    var hotel: CommonStructure? = null,
    var prospect: CommonStructure? = null,
    var meetingReason: CommonStructure? = null,
    var location: String? = "",
    var agenda : AgendaNodes? = null,
    var dynamicTasks: List<Task>? = null,
) : Serializable
