/*
 * Forwards a task change, described by an UpdateAppointmentParam, to the repository's updateTask
 * and returns the resulting Resource<Unit> unchanged.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsRepository
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.UpdateAppointmentParam

import javax.inject.Inject

/**
 * [BaseUseCase] which updates a task through the [AppointmentsRepository]
 * with the given [UpdateAppointmentParam].
 */

class UpdateTaskUseCase @Inject constructor(
    private val packsListRepository: AppointmentsRepository
) : BaseUseCase<UpdateAppointmentParam, Resource<Unit>>() {

    override suspend fun executeUseCase(input: UpdateAppointmentParam): Resource<Unit> {
        // Mirrors UpdateAgendaUseCase but calls updateTask, and the param, including any null
        // itemID or value, is passed on without checks.
        return packsListRepository.updateTask(
            updateAppointmentParam = input
        )
    }
}
