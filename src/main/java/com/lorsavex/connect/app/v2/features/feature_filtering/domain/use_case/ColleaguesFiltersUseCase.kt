/*
 * Builds a paging source of colleagues that match an optional keyword. Each page load sends the
 * current cursor and the keyword to the repository.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import javax.inject.Inject

class ColleaguesFiltersUseCase @Inject constructor(
    val repository: FilteringRepository,
) {
    operator fun invoke(
        keyword: String?
    ): FilterSource<User> = FilterSource { cursor ->
        repository.colleagueFilters(cursor, keyword)
    }
}
