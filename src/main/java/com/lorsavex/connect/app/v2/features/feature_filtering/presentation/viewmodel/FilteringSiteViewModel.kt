/*
 * Gives the shared filtering base a hotel paging source, the same use-case call that
 * FilteringHotelViewModel makes.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilteringSiteViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
): FilteringViewModel<Hotel>() {

    /**
     * Unlike the hotel variant, this class is not internal.
     */
    override fun getPagerSource(): FilterSource<Hotel> =
        filteringUseCases.hotelFilters(keyword)

}
