/*
 * Wraps the repository's hotel filter lookup in a FilterSource, with the lambda's argument and an
 * optional keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import javax.inject.Inject

class HotelFiltersUseCase @Inject constructor(val repository: FilteringRepository) {
    operator fun invoke(keyword: String?) = FilterSource<Hotel> {
        // The repository is called only when the source runs this lambda.
        repository.hotelFilters(it, keyword)
    }
}
