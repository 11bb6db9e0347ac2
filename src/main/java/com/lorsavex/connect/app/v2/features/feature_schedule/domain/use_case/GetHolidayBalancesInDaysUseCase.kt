/*
 * Plugs ScheduleRepository.getHolidayBalancesInDays into BaseUseCase with Unit input. It is
 * therefore driven through BaseUseCase's entry point rather than through an invoke operator like
 * the other use cases.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetHolidayBalancesInDaysUseCase @Inject constructor(
        private val repository: ScheduleRepository
) : BaseUseCase<Unit, Resource<Boolean>>() {
    /**
     * The Unit input carries nothing and is ignored.
     */
    override suspend fun executeUseCase(input: Unit): Resource<Boolean> {
        return repository.getHolidayBalancesInDays()
    }
}
