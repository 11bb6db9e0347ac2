/*
 * Passes the chosen dates, leave type and note to ScheduleRepository.createLeaveRequest and
 * returns its Resource holding the created Leave, without validating the dates list or the note.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.graphql.type.LeaveRequestType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import java.util.Date
import javax.inject.Inject

class CreateLeaveRequestUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    suspend operator fun invoke(
            dates: List<Date>,
            type: LeaveRequestType,
            note: String
    ) = repository.createLeaveRequest(dates, type, note)
}
