/*
 * Turns a selected category option into an Inventory built from its id and name and applies it as
 * the category filter through the fragment's view model.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory

internal class CategoryFilterApplied(
    private val fragment: MaintenanceIssueListV2Fragment,
) : (Any) -> Unit {
    override fun invoke(inventory: Any) {
        (inventory as? FilterOption)?.let {
            fragment.viewModel.onCategoryFilterApplied(
                Inventory(
                    it.id,
                    it.name,
                ),
            )
        }
    }
}
