/*
 * Returns a paged stream of jobs as TeamOrgJobModel items, passing the nullable String input
 * directly to the repository's job paging call.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepository
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgJobModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTeamOrgJobListUseCase @Inject constructor(
    private val teamOrgRepository: TeamOrgRepository,
) : BaseFlowUseCase<String?, PagingData<TeamOrgJobModel>>() {

    /**
     * The flow comes back from the repository unchanged, and a null input is passed on as null for
     * the repository to handle.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<TeamOrgJobModel>> {
        return teamOrgRepository.getJobsPagingData(input)
    }
}
