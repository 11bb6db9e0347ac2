/*
 * Gives the shared filtering base its paging source of groups, filtered only by the inherited
 * search keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Group
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FilteringGroupViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
): FilteringViewModel<Group>() {

    /**
     * The keyword is read each time this is called.
     */
    override fun getPagerSource(): FilterSource<Group> =
        filteringUseCases.groupFilters(keyword)

}
