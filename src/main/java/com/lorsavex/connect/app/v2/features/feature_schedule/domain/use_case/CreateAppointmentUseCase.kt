/*
 * Forwards every appointment field unchanged to ScheduleRepository.createAppointment and returns
 * its Resource of created appointments, adding no checks of its own.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Repeat
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import java.util.Date
import javax.inject.Inject

class CreateAppointmentUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    /**
     * Arguments go through by position in the repository's order. Seven of them are plain Strings,
     * so swapping two, such as title and color, in either signature would still compile yet send
     * the wrong data.
     */
    suspend operator fun invoke(startDate: Date,
                                endDate: Date,
                                type: String,
                                owner: String,
                                title: String,
                                color: String,
                                repeat: Repeat?,
                                staffAttendees: List<String>,
                                notes: String,
                                attachments: List<File>,
                                hotel: String,
                                allDay: Boolean,
                                notifyAttendees: Boolean,
                                categoryID: String
    ) = repository.createAppointment(startDate, endDate, type, owner, title, color, repeat, staffAttendees, notes, attachments, hotel, allDay, notifyAttendees, categoryID)
}
