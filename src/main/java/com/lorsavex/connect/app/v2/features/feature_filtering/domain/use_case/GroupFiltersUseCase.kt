/*
 * Wraps the repository's group filter lookup in a FilterSource, with the lambda's argument and an
 * optional keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import com.lorsavex.connect.app.core.model.Group
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import javax.inject.Inject

class GroupFiltersUseCase @Inject constructor(val repository: FilteringRepository) {
    operator fun invoke(keyword: String?) = FilterSource<Group> {
        // The repository is called only when the source runs this lambda, not when invoke is
        // called.
        repository.groupFilters(it, keyword)
    }
}
