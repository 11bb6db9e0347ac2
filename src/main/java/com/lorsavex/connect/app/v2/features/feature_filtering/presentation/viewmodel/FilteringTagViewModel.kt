/*
 * Gives the shared filtering base its paging source of tags, filtered only by the inherited search
 * keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.core.model.Tag
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilteringTagViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
): FilteringViewModel<Tag>() {

    /**
     * The keyword is read each time this is called.
     */
    override fun getPagerSource(): FilterSource<Tag> =
        filteringUseCases.tagFilters(keyword)

}
