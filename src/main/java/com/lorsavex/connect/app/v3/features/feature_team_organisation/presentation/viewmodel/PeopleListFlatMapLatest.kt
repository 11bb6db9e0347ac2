package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.filter.TeamOrgPeopleListFilter

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun TeamOrganisationViewModel.peopleListFlatMapLatest(collector: FlowCollector<Any?>, filter: TeamOrgPeopleListFilter) {
    // cachedIn keeps loaded pages for the life of this filter. emitAll suspends until that flow
    // ends or this coroutine is cancelled.
    coroutineScope {
    getPeopleListUseCase.execute(filter)
        .cachedIn(this)
            .let {
                collector.emitAll(it) }
    }
}
