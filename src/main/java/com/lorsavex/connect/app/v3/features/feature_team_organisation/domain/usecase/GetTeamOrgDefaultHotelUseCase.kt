/*
 * Builds a FilterSiteModel from the default hotel id and name held by TeamOrgRepository, and needs
 * no input.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase

import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.data.repository.TeamOrgRepository
import com.lorsavex.connect.app.v3.features.filters.domain.model.FilterSiteModel
import javax.inject.Inject

class GetTeamOrgDefaultHotelUseCase @Inject constructor(
    private val teamOrgRepository: TeamOrgRepository,
) : BaseUseCase<Unit, FilterSiteModel>() {

    /**
     * Both repository properties are read on every call, so the result matches their current
     * values; this class keeps no copy of its own.
     */
    override suspend fun executeUseCase(input: Unit): FilterSiteModel {
        return FilterSiteModel(
            teamOrgRepository.defaultHotelId,
            teamOrgRepository.defaultHotelName
        )
    }
}
