/*
 * Gives the shared filtering base its paging source of users, taken from the use case's colleagues
 * query with the inherited keyword.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilterSource
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case.FilteringUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FilteringColleaguesViewModel @Inject constructor(
    private val filteringUseCases: FilteringUseCases
) : FilteringViewModel<User>() {

    /**
     * The only narrowing applied here is the current keyword.
     */
    override fun getPagerSource(): FilterSource<User> = filteringUseCases.colleaguesFilters(keyword)

}
