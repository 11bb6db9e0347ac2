/*
 * Forwards an appointment update to the schedule repository and returns its Resource result
 * unchanged, so success and failure reporting both come from the repository.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.type.InputUpdateAppointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Appointment
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository

import javax.inject.Inject

class UpdateAppointmentUseCase @Inject constructor(
    private val repository: ScheduleRepository
) {
    /**
     * Being an operator, invoke lets callers call the instance like a function; editAll passes
     * through as given, and its meaning rests with the repository.
     */
    suspend operator fun invoke(inputUpdateAppointment: InputUpdateAppointment, editAll: Boolean): Resource<Appointment> {
        return repository.updateAppointment(inputUpdateAppointment, editAll)
    }
}
