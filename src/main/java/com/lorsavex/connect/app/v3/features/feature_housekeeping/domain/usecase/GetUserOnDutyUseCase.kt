/*
 * Asks the repository whether the user is on duty and returns the answer as a Resource of Boolean.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository

import javax.inject.Inject

class GetUserOnDutyUseCase @Inject constructor(
    private val housekeepingRepository: HousekeepingRepository
) : BaseUseCase<Unit, Resource<Boolean>>() {

    /**
     * The input is Unit because the query needs no arguments, and it is ignored.
     */
    override suspend fun executeUseCase(input: Unit): Resource<Boolean> {
        return housekeepingRepository.getUserOnDuty()
    }
}
