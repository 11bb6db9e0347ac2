/*
 * Wraps the repository's room filter lookup in a FilterSource, limited by an optional hotel and
 * keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room
import javax.inject.Inject

class RoomFiltersUseCase @Inject constructor(val repository: FilteringRepository) {
    operator fun invoke(hotel: Hotel?, keyword: String?) = FilterSource<Room> {
        // A null hotel gives a null id. The lambda's own argument is not passed on, so only the id
        // and keyword reach the repository.
        repository.roomFilters(hotel?.id, keyword)
    }
}
