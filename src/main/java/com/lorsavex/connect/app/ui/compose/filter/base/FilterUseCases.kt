/*
 * Bundles four team-organisation use cases (departments, jobs, hotels, default hotel) into one
 * value, so filter code can receive them as a single dependency.
 */
package com.lorsavex.connect.app.ui.compose.filter.base

import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDefaultHotelUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgDeparmentListUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgHotelListUseCase
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.GetTeamOrgJobListUseCase

/**
 * As a data class, its equals, hashCode and copy compare and carry the four use-case references,
 * so equality depends on how each use case defines equals.
 */
data class FilterUseCases(
    val getDepartmentsListUseCase: GetTeamOrgDeparmentListUseCase,
    val getJobsUseCase: GetTeamOrgJobListUseCase,
    val getHotelsUseCase: GetTeamOrgHotelListUseCase,
    val getTeamOrgDefaultHotelUseCase: GetTeamOrgDefaultHotelUseCase
)
