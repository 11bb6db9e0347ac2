/*
 * Backs a site picker with a searchable, paged list of sites in which one site can be marked
 * selected. One state flow holds the search keyword and the selected site id. The list reloads
 * pages through the use case when the keyword emits and marks selection from the same state.
 * Callers change the state only through setKeyword and setSelectedSiteId.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterSitesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SiteFilteringViewModel @Inject constructor(
    private val getFilterSitesUseCase: GetFilterSitesUseCase
) : ViewModel() {

    private val _siteFilterState = MutableStateFlow(AlkModalSiteFilterState())
    val siteFilterState: StateFlow<AlkModalSiteFilterState> = _siteFilterState

    /**
     * flatMapLatest cancels the previous keyword's inner flow when a new value arrives, so pages
     * from an older search never reach the UI. The outer cachedIn keeps loaded pages in
     * viewModelScope for later collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val listItems: Flow<PagingData<FilterOption>> = siteFilterState
        .map { it.keyword }
        .flatMapLatest { keyword ->
            flow {
                // coroutineScope gives the inner cachedIn calls a scope that ends when this flow
                // is cancelled, so each keyword's cache is dropped with it. combine re-marks
                // cached items on a selection change without fetching pages again.
                coroutineScope {
                    emitAll(
                        getFilterSitesUseCase.execute(keyword).map { pagingData ->
                            pagingData.map { siteFilter ->
                                FilterOption(
                                    id = siteFilter.id,
                                    name = siteFilter.name,
                                    isSelected = siteFilter.id == siteFilterState.value.selectedSiteId
                                )
                            }
                        }.cachedIn(this).combine(siteFilterState) { pagingData, state ->
                            // Re-applies the selection whenever the selected site changes
                            pagingData.map { item ->
                                item.copy(isSelected = item.id == state.selectedSiteId)
                            }
                        }.cachedIn(this)
                    )
                }
            }
        }
        .cachedIn(viewModelScope)

    fun setKeyword(keyword: String) {
        viewModelScope.launch {
            // Each call waits 500 ms in its own coroutine, and earlier pending calls are not
            // cancelled, so each keyword is applied half a second after its call.
            delay(500)
            _siteFilterState.update {
                it.copy(keyword = keyword)
            }
        }
    }

    fun setSelectedSiteId(selectedSiteId: String?) {
        // The combine in listItems re-marks items from this value.
        _siteFilterState.update {
            it.copy(selectedSiteId = selectedSiteId)
        }
    }
}
