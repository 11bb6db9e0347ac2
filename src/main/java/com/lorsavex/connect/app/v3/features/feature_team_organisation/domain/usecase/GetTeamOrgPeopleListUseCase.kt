/*
 * Returns a paged stream of people as TeamOrgUserModel items, filtered by a
 * TeamOrgPeopleListFilter that the repository receives whole.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepository
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgPeopleListFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTeamOrgPeopleListUseCase @Inject constructor(
    private val teamOrgRepository: TeamOrgRepository,
) : BaseFlowUseCase<TeamOrgPeopleListFilter?, PagingData<TeamOrgUserModel>>() {

    /**
     * The whole filter object, or null, is passed on; unlike the department use case, its fields
     * are not unpacked here, so the repository reads hotel, department, job and keyword itself.
     */
    override fun executeUseCase(input: TeamOrgPeopleListFilter?): Flow<PagingData<TeamOrgUserModel>> {
        return teamOrgRepository.getPeoplePagingData(input)
    }
}
