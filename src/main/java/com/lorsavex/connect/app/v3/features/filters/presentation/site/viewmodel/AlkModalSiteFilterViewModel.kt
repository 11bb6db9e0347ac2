/*
 * Supplies the site-filter modal with paged site options, searched by the keyword held in the base
 * filter state, and tracks which site the user picked. Each change of the base state starts a new
 * paged query. Its results are mapped to FilterOption items and combined with the selected-site
 * state. That way a new pick re-marks existing pages without reloading them.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterSitesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@HiltViewModel
class AlkModalSiteFilterViewModel @Inject constructor(
    private val getFilterSitesUseCase: GetFilterSitesUseCase,
    private val filterUseCases: FilterUseCases
) : BaseListFilterViewModel<Flow<PagingData<FilterOption>>>(filterUseCases) {

    /**
     * Holds the picked site id that listItems compares against; every update re-marks the list.
     */
    private val _siteFilterState = MutableStateFlow(AlkModalSiteFilterState("", null))
    val siteFilterState: StateFlow<AlkModalSiteFilterState> = _siteFilterState

    /**
     * Being a getter, each read builds a new flow chain and paging cache, so a screen should
     * collect one instance.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val listItems: Flow<PagingData<FilterOption>>
        get() = baseFilterListState.flatMapLatest {
            // flatMapLatest cancels the previous query when the base state changes; sites without
            // a name show as empty text.
            val listFlow = getFilterSitesUseCase.execute(baseFilterListState.value.keywordFilter)
                .map { pagingDate ->
                    pagingDate.map { hotelMapping ->
                        FilterOption(
                            id = hotelMapping.id,
                            name = hotelMapping.name ?: "",
                            isSelected = hotelMapping.id == _siteFilterState.value.selectedSiteId
                        )
                    }
                }
            // Re-mark the selected site whenever the chosen site changes
            combine(
                listFlow.cachedIn(viewModelScope),
                siteFilterState
            ) { listFilterOption, siteState ->
                listFilterOption.map { filterOption ->
                    filterOption.copy(isSelected = filterOption.id == siteState.selectedSiteId)
                }
            }
        }

    /**
     * Only the keyword filter is offered here.
     */
    override val filters: Flow<List<FilterType>>
        get() = MutableStateFlow(listOf(FilterType.Keyword))

    /**
     * Sets the choice rather than toggling it: picking id 7 marks only items with id 7 as
     * selected, even if picked twice.
     */
    fun onHotelFilterApplied(filterOption: FilterOption) {
        _siteFilterState.update {
            it.copy(selectedSiteId = filterOption.id)
        }
    }
}
