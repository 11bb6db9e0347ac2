/*
 * Fetches one appointment by passing the input id straight to the repository's getAppointment and
 * returning its Resource result untouched.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v2.features.feature_appointments_calendar.data.repository.AppointmentsRepository
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment

import javax.inject.Inject

/**
 * [BaseUseCase] which retrieves a specific [Appointment] from the [AppointmentsRepository],
 * given an appointment's id as the input.
 */

class GetAppointmentUseCase @Inject constructor(
    private val packsListRepository: AppointmentsRepository
) : BaseUseCase<String, Resource<Appointment>>() {

    override suspend fun executeUseCase(input: String): Resource<Appointment> {
        // No validation or mapping happens here, so an empty or unknown id reaches the repository
        // as is, and whatever getAppointment returns or throws passes straight to the caller.
        return packsListRepository.getAppointment(input)
    }
}
