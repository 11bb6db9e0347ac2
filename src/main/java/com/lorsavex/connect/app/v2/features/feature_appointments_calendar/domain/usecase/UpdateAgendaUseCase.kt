/*
 * Sends an agenda item change to the repository's updateAgenda and returns the resulting
 * Resource<Unit> unchanged, adding no checks or mapping of its own.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsRepository
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.UpdateAppointmentParam

import javax.inject.Inject

/**
 * [BaseUseCase] which updates an agenda item through the [AppointmentsRepository]
 * with the given [UpdateAppointmentParam].
 */
class UpdateAgendaUseCase @Inject constructor(
    private val packsListRepository: AppointmentsRepository
) : BaseUseCase<UpdateAppointmentParam, Resource<Unit>>() {

    override suspend fun executeUseCase(input: UpdateAppointmentParam): Resource<Unit> {
        // UpdateTaskUseCase takes the same UpdateAppointmentParam and differs only in the
        // repository method it calls, so a null itemID or value is forwarded exactly as given.
        return packsListRepository.updateAgenda(
            updateAppointmentParam = input
        )
    }
}
