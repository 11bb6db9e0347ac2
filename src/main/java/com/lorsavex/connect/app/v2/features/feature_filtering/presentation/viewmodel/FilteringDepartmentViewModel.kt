/*
 * Gives the shared filtering base its paging source of departments, narrowed by the inherited
 * hotel state and search keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FilteringDepartmentViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
): FilteringViewModel<Department>() {

    /**
     * This passes the hotel value current at call time, not the state holder.
     */
    override fun getPagerSource(): FilterSource<Department> =
        filteringUseCases.departmentFilters(hotel.value, keyword)

}
