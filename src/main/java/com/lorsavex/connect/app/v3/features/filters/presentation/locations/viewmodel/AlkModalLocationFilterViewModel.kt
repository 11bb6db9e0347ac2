/*
 * Supplies a paged list of location options for a modal filter and tracks which hotel and room the
 * user picked. Each emission of the base filter state reruns the location query with the first
 * selected site, or the current user's hotel, plus the keyword. The results are mapped to options
 * flagged against the selected hotel id held in locationFilterState. Selection changes replace
 * that state through copy.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterLocationsUseCase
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
class AlkModalLocationFilterViewModel @Inject constructor(
    private val getFilterLocationsUseCase: GetFilterLocationsUseCase,
    private val filterUseCases: FilterUseCases
) : BaseListFilterViewModel<Flow<PagingData<FilterOption>>>(filterUseCases) {
    private val _locationFilterState = MutableStateFlow(AlkModalSiteFilterState(""))
    val locationFilterState: StateFlow<AlkModalSiteFilterState> = _locationFilterState

    /**
     * Built once and cached in viewModelScope; transformLatest cancels the previous location
     * query whenever the base filter state emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val listItems: Flow<PagingData<FilterOption>> by lazy {
        // The emitted value is not used; site and keyword are read from baseFilterListState.value
        // when each emission is handled.
        baseFilterListState.transformLatest {
            // Falls back to the current user's hotel when no site filter is selected
            val siteId = baseFilterListState.value.siteFilter.firstOrNull()?.id
                ?: UserSession.currentUser.hotel?.id.orEmpty()
            // emitAll keeps forwarding pages from the use case until the next base state emission
            // cancels this block.
            emitAll(
                getFilterLocationsUseCase.execute(
                    Input(
                        hotelId = siteId,
                        keyword = baseFilterListState.value.keywordFilter
                    )
                ).map {
                    it.map {
                        // isSelected is fixed when a page is mapped, so a later change to
                        // selectedHotelId shows only after the base state emits again and the
                        // query reruns; null names become empty strings.
                        FilterOption(
                            id = it.id,
                            name = it.name ?: "",
                            isSelected = it.id == _locationFilterState.value.selectedHotelId
                        )
                    }
                }
            )
        }.cachedIn(viewModelScope)
    }

    /**
     * Each read returns a new flow holding only the keyword filter type.
     */
    override val filters: Flow<List<FilterType>> get() {
        return MutableStateFlow(listOf(FilterType.Keyword))
    }

    /**
     * Replaces the whole state, so collectors of locationFilterState are notified.
     */
    fun onLocationFilterApplied(filterOption: FilterOption) {
        _locationFilterState.update {
            it.copy(selectedHotelId = filterOption.id)
        }
    }

    /**
     * Sets or clears the selected room without touching selectedHotelId.
     */
    fun setLocation(room: FilterOption?) {
        _locationFilterState.update {
            it.copy(selectedRoom = room)
        }
    }

    fun setSelectedHotelId(selectedHotelId: String) {
        // Overwrites only selectedHotelId, from a coroutine launched in viewModelScope rather than
        // directly as onLocationFilterApplied does.
        viewModelScope.launch {
            _locationFilterState.update {
                _locationFilterState.value.copy(selectedHotelId = selectedHotelId)
            }
        }
    }
}
