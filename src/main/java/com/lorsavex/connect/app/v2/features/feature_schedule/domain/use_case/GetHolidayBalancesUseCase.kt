/*
 * Fetches the HolidayBalance from ScheduleRepository with no arguments and returns the Resource
 * unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetHolidayBalancesUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    suspend operator fun invoke() = repository.getHolidayBalances()
}
