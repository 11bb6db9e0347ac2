/*
 * Fetches appointments between two date strings for a given DynamicAppEnum value. All three go
 * straight to ScheduleRepository.getAppointments, and its Resource list comes back without
 * filtering or date parsing.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.graphql.type.DynamicAppEnum
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class GetAppointmentsUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    suspend operator fun invoke(
            dateFrom: String,
            dateTo: String,
            app: DynamicAppEnum
    ) = repository.getAppointments(dateFrom, dateTo, app)
}
