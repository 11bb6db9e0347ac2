/*
 * Wraps the schedule repository so a Boolean holiday-balance setting can be applied through the
 * shared BaseUseCase contract.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository

import javax.inject.Inject

class SetHolidayBalancesInDaysUseCase @Inject constructor(
    private val repository: ScheduleRepository
) : BaseUseCase<Boolean, Unit>() {
    override suspend fun executeUseCase(input: Boolean): Unit {
        // The input is passed unchanged to setHolidayBalancesInHours, and nothing is returned.
        repository.setHolidayBalancesInHours(input)
    }
}
