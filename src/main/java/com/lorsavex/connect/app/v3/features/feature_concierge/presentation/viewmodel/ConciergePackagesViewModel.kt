/*
 * Exposes a filtered, paged list of concierge package models plus the package the user picked. A
 * fixed filter list is combined with the base class's filter state, and Location is hidden while
 * no site filter is set. Each refresh trigger resets the filters and then subscribes to the filter
 * state. Every filter change starts a new paged query through the use case and cancels the
 * previous one, and the result is cached in viewModelScope.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase.GetConciergePackagesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConciergePackagesViewModel @Inject constructor(
    private val getConciergePackagesUseCase: GetConciergePackagesUseCase,
    private val filterUseCases: FilterUseCases
) : BaseListFilterViewModel<Flow<PagingData<ConciergePackageModel>>>(filterUseCases) {

    /**
     * Stays null until setSelectedConciergePackage runs and is exposed read-only below.
     */
    private val _selectedConciergePackage: MutableStateFlow<ConciergePackageModel?> =
        MutableStateFlow(null)
    val selectedConciergePackage: StateFlow<ConciergePackageModel?> = _selectedConciergePackage

    // The location filter is only offered once a site has been selected
    override val filters = combine(
        MutableStateFlow(
            listOf(
                FilterType.Keyword,
                FilterType.Site,
                FilterType.Location,
                FilterType.ConciergePackageStatus,
                FilterType.Date,
            )
        ),
        baseFilterListState
    ) { filtersList, filterState ->
        if (filterState.siteFilter.isEmpty())
            // For example, with an empty siteFilter the five types shrink to Keyword, Site,
            // ConciergePackageStatus and Date; once a site is set, all five are returned.
            filtersList.filter { it != FilterType.Location }
        else filtersList
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @OptIn(ExperimentalCoroutinesApi::class)
    override val listItems: Flow<PagingData<ConciergePackageModel>> = triggerRefresh.flatMapLatest {
        // Runs on every triggerRefresh emission, before the filter state is collected, so each
        // refresh starts from reset filters.
        onResetFilters()
        baseFilterListState.flatMapLatest { filterState ->
            flow {
                // The inner scope ties cachedIn and stateIn to this one filter state's collection.
                // emitAll of a StateFlow never completes, so the scope lives until flatMapLatest
                // cancels it on the next filter change.
                coroutineScope {
                    emitAll(getConciergePackagesUseCase.execute(filterState).cachedIn(this)
                        .stateIn(this))
                }
            }
        }
    }.cachedIn(viewModelScope)

    fun setSelectedConciergePackage(item: ConciergePackageModel) {
        viewModelScope.launch {
            // StateFlow conflates equal values, so selecting a package equal to the current one
            // emits nothing new.
            _selectedConciergePackage.update { item }
        }
    }
}
