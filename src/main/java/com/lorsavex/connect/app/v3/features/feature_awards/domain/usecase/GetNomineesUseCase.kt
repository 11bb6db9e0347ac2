/*
 * Use case that returns the repository's Flow of PagingData of nominees for one voting process,
 * passing the process id and optional keyword from GetNomineesUseCaseInput.
 */
package com.lorsavex.connect.app.v3.features.feature_awards.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_awards.data.repository.AwardsRepository
import com.lorsavex.connect.app.v3.features.feature_awards.domain.model.NomineeModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetNomineesUseCase @Inject constructor(val repository: AwardsRepository) :
    BaseFlowUseCase<GetNomineesUseCaseInput, PagingData<NomineeModel>>() {

    /**
     * The repository's Flow is returned unchanged, with no mapping, caching or error handling at
     * this layer.
     */
    override fun executeUseCase(input: GetNomineesUseCaseInput): Flow<PagingData<NomineeModel>> {
        return repository.getNomineesPaging(input.votingProcessID, input.keyword)
    }
}
