/*
 * Deletes an appointment by ID through the repository and returns Resource<Unit>, so the caller
 * gets no appointment data back.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.repository.ScheduleRepository
import javax.inject.Inject

class DeleteAppointmentUseCase @Inject constructor(
        private val repository: ScheduleRepository
) {
    /**
     * editAll is passed on unchanged; this class gives it no meaning of its own.
     */
    suspend operator fun invoke(
            appointmentID: String,
            editAll: Boolean
    ): Resource<Unit> {
        return repository.deleteAppointment(appointmentID, editAll)
    }
}
