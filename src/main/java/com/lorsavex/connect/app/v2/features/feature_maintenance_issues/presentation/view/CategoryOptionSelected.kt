/*
 * Turns a FilterOption pick into an Inventory with its id and name, stores it on the fragment's
 * view model, marks the issue as being edited, and clears the menu flag.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model.Inventory

// Applies the picked category to the issue and closes the category menu
internal class CategoryOptionSelected(
    private val fragment: MaintenanceIssueDetailV2Fragment,
    private val isCategoryMenuOpen: MutableState<Boolean>,
) : (Any) -> Unit {
    override fun invoke(category: Any) {
        // Any other argument type is ignored and leaves the menu open.
        when (category) {
            is FilterOption -> {
                fragment.viewModel.updateCategory(Inventory(id = category.id, name = category.name))
                fragment.viewModel.updateIsEditing(true)
                isCategoryMenuOpen.value = false
            }
        }
    }

}
