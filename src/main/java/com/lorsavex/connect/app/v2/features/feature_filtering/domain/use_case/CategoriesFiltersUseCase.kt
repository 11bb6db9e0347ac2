/*
 * Builds a paging source of categories for an optional department and keyword. Each page load
 * sends the department id, the current cursor and the keyword to the repository, and a null
 * department is sent as an empty string.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import com.lorsavex.connect.app.core.model.Category
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.repository.FilteringRepository
import javax.inject.Inject

class CategoriesFiltersUseCase @Inject constructor(
    val repository: FilteringRepository,
) {
    operator fun invoke(
        department: Department?,
        keyword: String?
    ): FilterSource<Category> = FilterSource { cursor ->
        repository.categoriesFilters(department?.id ?: "", cursor, keyword)
    }
}
