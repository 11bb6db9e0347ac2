/*
 * Passes each author keyword from the filter UI straight to the fragment's view model, without
 * changing it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

internal class AuthorKeywordApplied(
    private val fragment: MaintenanceIssueListV2Fragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.viewModel.updateAuthorFilterKeyword(it)
    }
}
