/*
 * Returns a paged stream of departments for one hotel, optionally narrowed by keyword, by passing
 * the two fields of Input to the repository.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepository
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgDepartmentModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTeamOrgDeparmentListUseCase @Inject constructor(
    private val teamOrgRepository: TeamOrgRepository,
) : BaseFlowUseCase<Input, PagingData<TeamOrgDepartmentModel>>() {

    override fun executeUseCase(input: Input): Flow<PagingData<TeamOrgDepartmentModel>> {
        // The repository's flow is returned unchanged, so paging, loading and errors all come from
        // the repository, and the keyword is passed on even when it is null.
        return teamOrgRepository.getDepartmentsPagingData(input.hotelId, input.keyword)
    }
}
