/*
 * Gives the shared filtering base its paging source of categories, narrowed by the inherited
 * selected department and search keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Category
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FilteringCategoryViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
) : FilteringViewModel<Category>() {

    /**
     * Both arguments are read when this is called, so they are the values current at that moment.
     */
    override fun getPagerSource(): FilterSource<Category> =
        filteringUseCases.categoriesFilters(selectedDepartment, keyword)

}
