/*
 * Gives the shared filtering base its paging source of users from the use case's user query.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FilteringUserViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
): FilteringViewModel<User>() {

    /**
     * This uses userFilters, a different use-case call from the colleagues view model.
     */
    override fun getPagerSource(): FilterSource<User> =
        filteringUseCases.userFilters(keyword)

}
