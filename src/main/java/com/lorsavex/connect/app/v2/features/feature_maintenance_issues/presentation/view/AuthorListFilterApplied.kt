/*
 * Hands the author options picked in a paged filter list to the fragment's view model, which then
 * holds them as the author filter state.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class AuthorListFilterApplied(
    private val fragment: MaintenanceIssueListV2Fragment,
) : (List<FilterOption>) -> Unit {
    override fun invoke(it: List<FilterOption>) {
        // The list is passed on as given, so an empty selection reaches the view model as an empty
        // list.
        fragment.viewModel.updateAuthorListFilterState(it)
    }
}
