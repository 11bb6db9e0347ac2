/*
 * Turns each page of users emitted upstream into a page of filter options and forwards it to the
 * wrapped collector. An option's id falls back to an empty string, its name joins first and last
 * name with a space, and it counts as selected when the view model's authors filter already holds
 * that user's id.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.map
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import kotlinx.coroutines.flow.FlowCollector

internal class MappedAuthorCollector(
    private val collector: FlowCollector<PagingData<FilterOption>>,
    private val viewModel: MaintenanceIssuesViewModel
) :
    FlowCollector<PagingData<User>> {
    override suspend fun emit(value: PagingData<User>) {
        val mapped = value.map { user ->
            FilterOption(
                id = user.id ?: "",
                name = user.profile?.firstName + " " + user.profile?.lastName,
                avatar = user.profile?.avatar?.thumb,
                isSelected = viewModel.authorsFilterState.value.any {
                    // Selection is compared by id only, so a user with a null id matches a filter
                    // entry whose id is also null.
                    it.id == user.id
                }
            )
        }

        collector.emit(mapped)
    }
}
