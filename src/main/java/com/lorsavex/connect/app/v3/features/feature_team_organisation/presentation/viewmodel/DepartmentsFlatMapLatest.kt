/*
 * Loads the departments for the filter's hotel and keyword, maps them through
 * DepartmentsMappingFlow and caches the pages. It then combines them with teamOrgFilterState
 * through departmentsPagingTransform and forwards every result to the given collector.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgDeparmentListFilter
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.usecase.Input

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.coroutineScope

suspend fun TeamOrganisationViewModel.departmentsFlatMapLatest(collector: FlowCollector<Any?>, filter: TeamOrgDeparmentListFilter) {
    val hotelId = filter.hotelId
    getDepartmentsListUseCase.execute(Input(hotelId, filter.keyword))
        .let { data ->
            coroutineScope {
                // cachedIn is bound to the scope of this call, so the cached pages live only while
                // emitAll below keeps collecting. combine calls departmentsPagingTransform again
                // whenever either the pages or the filter state emit.
                combine(
                    DepartmentsMappingFlow(data)
                        .cachedIn(this),
                    teamOrgFilterState,
                    ::departmentsPagingTransform
                ).let {
                    collector.emitAll(it)
                }
            }
        }

}
