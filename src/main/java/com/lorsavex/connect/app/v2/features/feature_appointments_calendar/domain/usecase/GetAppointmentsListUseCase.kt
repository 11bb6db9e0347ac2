/*
 * Returns the appointments matching an AppointmentsListFilter by handing the filter to the
 * repository's getAppointmentsDataInMemoryCache and returning its Resource list unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsListFilter
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsRepository
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment

import javax.inject.Inject

class GetAppointmentsListUseCase @Inject constructor(
    private val appointmentsRepository: AppointmentsRepository
) : BaseUseCase<AppointmentsListFilter, Resource<List<Appointment>>>() {

    override suspend fun executeUseCase(
        input: AppointmentsListFilter
    ): Resource<List<Appointment>> {
        // The filter is passed unchanged, so every rule about which appointments match, and what
        // an empty result looks like, lives in the repository rather than in this use case.
        return appointmentsRepository.getAppointmentsDataInMemoryCache(input)
    }
}
