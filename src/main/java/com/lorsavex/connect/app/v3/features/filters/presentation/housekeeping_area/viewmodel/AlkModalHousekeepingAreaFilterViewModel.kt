/*
 * Supplies a paged, keyword-searchable list of housekeeping areas for a filter modal and tracks
 * which area is chosen. Each change in the base filter state re-queries the use case for the
 * current hotel and keyword. The results are mapped to FilterOption rows whose selection flag
 * comes from selectedAreaId. The three setters only update the local state flow; they don't
 * restart the list query.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.housekeeping_area.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterHousekeepingAreasUseCase
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.Input

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlkModalHousekeepingAreaFilterViewModel @Inject constructor(
    private val getFilterHousekeepingAreasUseCase: GetFilterHousekeepingAreasUseCase,
    private val filterUseCases: FilterUseCases
) : BaseListFilterViewModel<Flow<PagingData<FilterOption>>>(filterUseCases) {

    /**
     * Starts with an empty selectedAreaId, so no row matches until an id is set.
     */
    private val _housekeepingAreaFilterState = MutableStateFlow(
        AlkModalHousekeepingAreaFilterState(
            selectedAreaId = ""
        )
    )
    val housekeepingAreaFilterState: StateFlow<AlkModalHousekeepingAreaFilterState> = _housekeepingAreaFilterState

    @OptIn(ExperimentalCoroutinesApi::class)
    override val listItems: Flow<PagingData<FilterOption>>
        get() = baseFilterListState.transformLatest {
            // Uses the first site filter's id, then the session user's hotel id, then an empty
            // string. For example, with no site filter and hotel "H1", the query uses "H1".
            val hotelId =
                baseFilterListState.value.siteFilter.firstOrNull()?.id
                    ?: UserSession.currentUser.hotel?.id ?: ""
            val filter = baseFilterListState.value.keywordFilter
            // transformLatest cancels the previous query when the base state emits again, so only
            // the latest hotel and keyword results reach the collector.
            emitAll(
                getFilterHousekeepingAreasUseCase.execute(Input(hotelId = hotelId, keyword = filter))
                    .map { pagingData ->
                        pagingData.map {
                            FilterOption(
                                id = it.id,
                                name = it.name ?: "",
                                isSelected = it.id == housekeepingAreaFilterState.value.selectedAreaId
                            )
                        }
                    }.cachedIn(viewModelScope)
            )
        }

    /**
     * The getter builds a new flow on each access and offers only the keyword filter.
     */
    override val filters: Flow<List<FilterType>>
        get() = MutableStateFlow(listOf(FilterType.Keyword))

    fun onHousekeepingAreaFilterApplied(filterOption: FilterOption) {
        _housekeepingAreaFilterState.update { it.copy(selectedAreaId = filterOption.id) }
    }

    fun setHousekeepingArea(area: FilterOption?) {
        _housekeepingAreaFilterState.update { it.copy(selectedArea = area) }
    }

    fun setSelectedAreaId(selectedAreaId: String) {
        // The update runs in a launched coroutine, so the new id isn't visible right after this
        // call returns.
        viewModelScope.launch {
            _housekeepingAreaFilterState.update {
                housekeepingAreaFilterState.value.copy(selectedAreaId = selectedAreaId)
            }
        }
    }
}
