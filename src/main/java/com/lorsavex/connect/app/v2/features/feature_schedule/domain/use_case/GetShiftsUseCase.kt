/*
 * Fetches one page of shifts by passing the cursor and two date strings straight to
 * ScheduleRepository.getShifts, returning its Resource<ShiftsPagedResponse>.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetShiftsUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    suspend operator fun invoke(
            cursor: String,
            dateFrom: String,
            dateTo: String
    ) = repository.getShifts(cursor, dateFrom, dateTo)
}
