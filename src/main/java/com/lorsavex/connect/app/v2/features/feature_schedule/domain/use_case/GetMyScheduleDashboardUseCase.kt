/*
 * Exposes ScheduleRepository.getDashboard as a BaseUseCase with Unit input, returning the
 * repository's Resource<DashboardModel> without change.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.DashboardModel
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetMyScheduleDashboardUseCase @Inject constructor(
        private val scheduleRepository: ScheduleRepository
) : BaseUseCase<Unit, Resource<DashboardModel>>() {
    /**
     * The Unit input is ignored, and the result comes straight from the repository call.
     */
    override suspend fun executeUseCase(input: Unit): Resource<DashboardModel> {
        return scheduleRepository.getDashboard()
    }

}
