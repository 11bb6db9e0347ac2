/*
 * Turns the repository's user lookup into a FilterSource: the keyword is bound when invoked, and
 * each key the source receives is forwarded with it to userFilters.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import javax.inject.Inject

class UserFiltersUseCase @Inject constructor(val repository: FilteringRepository) {
    operator fun invoke(keyword: String?): FilterSource<User> {
        return FilterSource { key -> repository.userFilters(key, keyword) }
    }
}
