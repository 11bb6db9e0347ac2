/*
 * Supplies a paged stream of citizenships for an optional search input by handing the input
 * straight to the repository's paging call, with no further mapping.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v2.feature_team_organisation.data.repository.CitizenshipRepository
import com.lorsavex.connect.app.v2.features.feature_personal_details.domain.model.CitizenshipModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCitizenshipListUseCase @Inject constructor(
    private val repository: CitizenshipRepository
) : BaseFlowUseCase<String?, PagingData<CitizenshipModel>>() {
    /**
     * The input, null included, reaches the repository unchanged, and this method adds no
     * filtering or error handling of its own.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<CitizenshipModel>> {
        return repository.getCitizenshipPagingData(input)
    }
}
