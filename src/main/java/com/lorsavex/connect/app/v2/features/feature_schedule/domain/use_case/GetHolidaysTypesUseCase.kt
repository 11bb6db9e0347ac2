/*
 * Returns ScheduleRepository's holiday types as received. Both the list and each of its elements
 * may be null, so callers must check both.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetHolidaysTypesUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    suspend operator fun invoke() = repository.getHolidaysType()
}
