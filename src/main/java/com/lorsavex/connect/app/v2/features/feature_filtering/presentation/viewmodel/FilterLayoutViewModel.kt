/*
 * Keeps the screen's active filters in a Compose snapshot list and offers read and write helpers
 * over it. Callers seed the list with setFilters and read single selections by filter type. All
 * changes go through updateSelected, including those from changeDate and clearFilter, and choosing
 * a hotel also empties the department entry.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KClass

@HiltViewModel
class FilterLayoutViewModel @Inject constructor() : ViewModel() {

    /**
     * Only this class can reassign the property, but callers can still change the list's contents,
     * and reads of it recompose Compose UI.
     */
    var filters: SnapshotStateList<Filter<*>> = mutableStateListOf<Filter<*>>()
        private set

    /**
     * Refills the existing list instead of assigning a new one, so observers of this instance see
     * the change.
     */
    fun setFilters(filters: List<Filter<*>>) {
        this.filters.apply {
            clear()
            addAll(filters)
        }
    }

    /**
     * Matches on exact runtime class. A null class gives null.
     */
    fun getFilter(currentFilter: KClass<out Filter<*>>?): Filter<*>? = currentFilter?.let {
        filters.firstOrNull { it::class == currentFilter }
    }

    fun getSelectedDate(): Date? = filters
        .firstOrNull { it is Filter.Date }
        ?.let { it as Filter.Date }
        ?.run {
            selected.firstOrNull()
        }

    fun getSelectedHotel(): Hotel? = filters
        .firstOrNull { it is Filter.Hotel }
        ?.let { it as Filter.Hotel }?.selected?.firstOrNull()

    fun getSelectedDepartment(): Department? = filters
        .firstOrNull { it is Filter.Department }
        ?.let { it as Filter.Department }?.selected?.firstOrNull()

    /**
     * A null date becomes an empty selection, which clears the date filter.
     */
    fun changeDate(date: Date?) {
        val dates = if (date == null) emptyList() else listOf(date)
        updateSelected(Filter.Date(selected = dates))
    }

    /**
     * Replaces every entry of the same runtime class as the given filter. If no entry matches,
     * nothing is added.
     */
    fun updateSelected(filter: Filter<*>) {
        val indexes = arrayListOf<Int>()
        filters.forEachIndexed { index, it ->
            if (it::class == filter::class) indexes.add(index)
        }

        if (filter.selected.isNotEmpty() && filters.isNotEmpty()) {

            // A newly selected hotel resets the department filter in the third slot
            if (filter.selected.first() is Hotel) filters[2] = Filter.Department(listOf())

        }

        indexes.forEach { index -> filters[index] = filter }
    }

    /**
     * Empties the passed filter's own selection in place and then writes it back.
     */
    fun clearFilter(filter: Filter<*>) {
        val newFilter = filter.also { it.selected = emptyList() }
        updateSelected(newFilter)
    }

}
