/*
 * Keeps the location filter's keyword, site and selected location in one state flow and derives a
 * paged list of filter options from it. A new keyword or site starts a fresh location query
 * through the use case. A change to the selected location only re-marks the items already loaded.
 * Keyword input is applied after a half-second pause, while site and location changes apply at
 * once.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.locations.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetFilterLocationsUseCase
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.Input
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LocationFilteringViewModel @Inject constructor(
    internal val getFilterLocationsUseCase: GetFilterLocationsUseCase,
    private val filterUseCases: FilterUseCases,
) : ViewModel() {

    private val _locationFilterState = MutableStateFlow(AlkModalLocationFilterState(selectedSiteId = ""))
    val locationFilterState: StateFlow<AlkModalLocationFilterState> = _locationFilterState

    // Reloads the locations whenever the keyword or the selected site changes
    private val _listItems = locationFilterState
        .map{ it.keyword to it.selectedSiteId }
        .distinctUntilChanged()
        .transformLatest {
            // This scope is cancelled when transformLatest moves to a new keyword or site pair,
            // which drops the paging caches built for the earlier query.
            coroutineScope {
                emitAll(
                    getFilterLocationsUseCase.execute(
                        Input(
                            locationFilterState.value.selectedSiteId,
                            locationFilterState.value.keyword
                        )
                    )
                        .map { data ->
                            data.map {
                                // A missing name becomes an empty string, and the selection flag
                                // reflects the state at the time the page is loaded.
                                FilterOption(
                                    id = it.id,
                                    name = it.name ?: "",
                                    isSelected = it.id == locationFilterState.value.selectedLocationId
                                )
                            }
                        }
                        .cachedIn(this@coroutineScope).combine(locationFilterState){
                            data, state ->
                            data.map {
                                it.copy(
                                    isSelected = it.id == state.selectedLocationId
                                )
                            }
                        }.cachedIn(this@coroutineScope)
                )
            }
        }.cachedIn(viewModelScope)

    val listItems: Flow<PagingData<FilterOption>> = _listItems

    /**
     * Each call launches its own coroutine that writes the keyword 500 ms later, and that write
     * reaches the list through the keyword key.
     */
    fun setKeyword(keyword: String){
        viewModelScope.launch {
            // Short pause before applying the typed keyword
            delay(500)
            _locationFilterState.update {
                _locationFilterState.value.copy(
                    keyword = keyword
                )
            }
        }
    }

    /**
     * Passing null clears the selection. This only changes the flags and does not reload the list.
     */
    fun setSelectedLocationId(selectedLocationId: String?){
        _locationFilterState.update {
            it.copy(
                selectedLocationId = selectedLocationId
            )
        }
    }

    fun setSelectedSiteId(selectedHotelId: String){
        // Passing the current site id leaves the state untouched, so no reload is triggered.
        if (selectedHotelId != locationFilterState.value.selectedSiteId) {
            _locationFilterState.update {
                _locationFilterState.value.copy(
                    selectedSiteId = selectedHotelId
                )
            }
        }
    }
}
