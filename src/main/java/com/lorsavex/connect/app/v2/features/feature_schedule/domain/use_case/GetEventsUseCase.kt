/*
 * Calls ScheduleRepository.getEvents and returns its Resource<Unit>, so callers receive only the
 * wrapped Unit and no event data.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetEventsUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    suspend operator fun invoke() = repository.getEvents()
}
