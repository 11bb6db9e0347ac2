/*
 * Marks a housekeeping task complete by handing the CompleteTask input to the repository, with no
 * extra logic in between.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.usecase

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_housekeeping.data.repository.HousekeepingRepository
import com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter.CompleteTask

import javax.inject.Inject

class CompleteTaskUseCase @Inject constructor(
    private val houseKeepingRepository: HousekeepingRepository
) : BaseUseCase<CompleteTask, Resource<Unit>>() {

    /**
     * Passes the input straight through and returns the repository's Resource unchanged; nothing
     * is checked or mapped here.
     */
    override suspend fun executeUseCase(input: CompleteTask): Resource<Unit> {
        return houseKeepingRepository.completeTask(input)
    }
}
