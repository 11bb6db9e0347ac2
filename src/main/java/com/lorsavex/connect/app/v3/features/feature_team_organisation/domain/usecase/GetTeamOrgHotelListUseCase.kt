/*
 * Returns a paged stream of sites as FilterSiteModel items, passing the nullable String input
 * directly to the repository's site paging call.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase

import androidx.paging.PagingData
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseFlowUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepository
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterSiteModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTeamOrgHotelListUseCase @Inject constructor(
    private val teamOrgRepository: TeamOrgRepository,
) : BaseFlowUseCase<String?, PagingData<FilterSiteModel>>() {

    /**
     * A null input is passed on as null; how null or empty text affects the results is left to
     * getSitesPagingData.
     */
    override fun executeUseCase(input: String?): Flow<PagingData<FilterSiteModel>> {
        return teamOrgRepository.getSitesPagingData(input)
    }
}
