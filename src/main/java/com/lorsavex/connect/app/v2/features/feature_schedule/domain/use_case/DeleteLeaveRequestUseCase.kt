/*
 * Deletes a leave request by ID through ScheduleRepository.deleteLeaveRequests and returns its
 * Resource<String> to the caller untouched.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class DeleteLeaveRequestUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    suspend operator fun invoke(id: String) = repository.deleteLeaveRequests(id)
}
