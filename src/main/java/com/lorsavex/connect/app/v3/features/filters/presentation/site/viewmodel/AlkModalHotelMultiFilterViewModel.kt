/*
 * Backs a multi-select hotel filter by turning a search keyword into a paged hotel list whose
 * options carry a selected flag from the current selection set. Each new keyword restarts the
 * paged query, while any change to the selection re-marks the already loaded pages. Products and
 * the initial selection should be set before collection starts.
 */
package com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.GetHotelUseCase
import com.lorsavex.connect.app.v3.features.filters.domain.usecase.InputHotels

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class AlkModalHotelMultiFilterViewModel @Inject constructor(
    internal val getHotelsUseCase: GetHotelUseCase,
) : ViewModel() {

    /**
     * Read only when a keyword emits, so a later change applies from the next keyword onward.
     */
    internal var products: List<String>? = null

    private val _hotelFilterState = MutableStateFlow<Set<FilterOption>>(emptySet())
    internal val hotelFilterState: StateFlow<Set<FilterOption>> = _hotelFilterState

    private val _hotelFilterKeywordState = MutableStateFlow("")
    private val hotelFilterKeywordState: StateFlow<String> = _hotelFilterKeywordState

    /**
     * Without this, the property getter's JVM name would clash with getHotelFlow().
     */
    @get:JvmName("hotelPagingFlow")
    val hotelFlow: Flow<PagingData<FilterOption>> = hotelFilterKeywordState.flatMapLatest { keyword ->
        flow {
            // Gives cachedIn a scope tied to this keyword, which flatMapLatest cancels (dropping
            // the cache) when a new keyword arrives.
            coroutineScope {
                // The combine re-emits cached pages whenever the selection changes, so toggling
                // needs no refetch.
                emitAll(
                    getHotelsUseCase.execute(InputHotels(keyword, products))
                        .cachedIn(this)
                        .map { data ->
                            data.map { hotel ->
                                FilterOption(hotel.id, hotel.name)
                            }
                        }
                        .combine(hotelFilterState) { data, filterState ->
                            data.map { option ->
                                val selected = filterState.count { it.id == option.id } == 1
                                option.copy(isSelected = selected)
                            }
                        }
                )
            }
        }
    }

    fun getHotelFlow() = hotelFlow

    fun setInitialSelectedList(selectedHotels: List<FilterOption>) {
        // Replaces any earlier selection, and the combine then re-marks loaded options.
        _hotelFilterState.value = selectedHotels.toSet()
    }

    fun setProducts(productsSpecific: List<String>) {
        products = productsSpecific
    }

    fun updateHotelFilterKeyword(keyword: String) {
        _hotelFilterKeywordState.value = keyword
    }

    // Toggles each given option: removes it if already selected (by id), otherwise adds it
    fun updateHotelListFilterState(users: List<FilterOption>) {
        // Copying and assigning once gives collectors one new set per call.
        val hotelListModified = hotelFilterState.value.toMutableSet()
        users.forEach { user ->
            val existUser = hotelListModified.find { it.id == user.id }
            // Example: the selection {A,B} with input [B,C] becomes {A,C}.
            if (existUser != null)
                hotelListModified.remove(existUser)
            else
                hotelListModified.add(user)
        }

        _hotelFilterState.value = hotelListModified
    }

}
