/*
 * Use case that exposes the repository's paged voting processes as a Flow of PagingData; it takes
 * no parameters, so callers pass Unit.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_awards.data.repository.AwardsRepository
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.VotingProcessModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVotingProcessesUseCase @Inject constructor(val repository: AwardsRepository) :
    BaseFlowUseCase<Unit, PagingData<VotingProcessModel>>() {

    /**
     * Delegates straight to getVotingProcessesPaging; the Unit input is ignored and nothing is
     * mapped or cached here.
     */
    override fun executeUseCase(input: Unit): Flow<PagingData<VotingProcessModel>> {
        return repository.getVotingProcessesPaging()
    }
}
