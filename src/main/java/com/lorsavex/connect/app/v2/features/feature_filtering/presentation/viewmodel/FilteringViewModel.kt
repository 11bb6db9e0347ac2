/*
 * Holds the shared filter-picker state and paging for one item type T, to be subclassed with a
 * concrete FilterSource. Setting a hotel pushes a value into a StateFlow, and each new value
 * restarts a Pager built from getPagerSource(), cached in viewModelScope. The selection is kept in
 * a Compose state list, so the UI recomposes as filters are toggled.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

abstract class FilteringViewModel<T : Any> : ViewModel() {
    private val _hotel = MutableStateFlow<Hotel?>(null)
    var hotel: StateFlow<Hotel?> = _hotel

    fun setHotel(hotel: Hotel?) {
        _hotel.value = hotel
    }

    var selectedDepartment: Department? = null

    /**
     * Called by the Pager factory each time a pager needs a new source, so it should return a
     * fresh FilterSource on each call.
     */
    abstract fun getPagerSource(): FilterSource<T>

    // A new pager is started every time the selected hotel changes.
    val values: Flow<PagingData<T>> = _hotel.transformLatest {
        // transformLatest cancels the previous pager's collection when a new hotel arrives.
        // StateFlow skips equal values, so setting the same hotel twice does not restart paging.
        emitAll(
            Pager(
                PagingConfig(pageSize = 20),
            ) { getPagerSource() }.flow
        )
    }.cachedIn(viewModelScope)
    var keyword by mutableStateOf<String?>(null)

    var multipleChoice by mutableStateOf(false)

    var selectedValues: MutableList<T> = mutableStateListOf()
        private set

    /**
     * Tapping a chosen filter removes it. Otherwise, in single-choice mode the list is cleared
     * first. Example: with [A] selected and multipleChoice false, picking B gives [B], and picking
     * B again gives [].
     */
    fun onFilterSelected(filter: T) {
        if (selectedValues.contains(filter)) {
            selectedValues.remove(filter)
        } else {
            if (!multipleChoice) {
                selectedValues.clear()
            }
            selectedValues.add(filter)
        }
    }

    fun setSelectedFilters(values: List<T>) {
        // The copy is taken first because values may be selectedValues itself, and clearing it
        // would empty the source before addAll.
        val copy = values.toList()
        selectedValues.clear()
        selectedValues.addAll(copy)
    }
}
