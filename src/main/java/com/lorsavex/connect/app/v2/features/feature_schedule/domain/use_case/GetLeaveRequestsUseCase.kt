/*
 * Fetches leave requests between two date strings by passing them straight to
 * ScheduleRepository.getLeaveRequests. No parsing or ordering check happens here.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetLeaveRequestsUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    suspend operator fun invoke(
            dateFrom: String,
            dateTo: String
    ) = repository.getLeaveRequests(dateFrom, dateTo)
}
