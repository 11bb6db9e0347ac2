/*
 * Gives the shared filtering base its paging source of rooms, narrowed by the inherited hotel
 * state and search keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FilteringRoomViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
): FilteringViewModel<Room>() {

    /**
     * This passes the hotel value current at call time, not the state holder.
     */
    override fun getPagerSource(): FilterSource<Room> =
        filteringUseCases.roomFilters(hotel.value, keyword)

}
