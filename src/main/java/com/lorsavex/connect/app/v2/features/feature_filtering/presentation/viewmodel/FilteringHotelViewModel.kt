/*
 * Gives the shared filtering base its paging source of hotels, filtered only by the inherited
 * search keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FilteringHotelViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
): FilteringViewModel<Hotel>() {

    /**
     * This builds the same source as FilteringSiteViewModel.
     */
    override fun getPagerSource(): FilterSource<Hotel> =
        filteringUseCases.hotelFilters(keyword)

}
