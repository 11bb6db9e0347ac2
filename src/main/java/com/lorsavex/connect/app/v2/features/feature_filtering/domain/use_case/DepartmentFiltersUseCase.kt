/*
 * Builds a paging source of departments for an optional hotel and keyword. Each page load sends
 * the hotel, null included, to the repository together with the current cursor.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import javax.inject.Inject

class DepartmentFiltersUseCase @Inject constructor(
    val repository: FilteringRepository,
) {

    operator fun invoke(
        hotel: Hotel?,
        keyword: String?
    ): FilterSource<Department> = FilterSource { cursor ->
        repository.departmentFilters(hotel, cursor, keyword)
    }
}
