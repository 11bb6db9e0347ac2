/*
 * Converts a picked FilterOption into a CommonStructure and applies it to the view model as the
 * employee filter.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class EmployeeFilterHandler(private val fragment: MomentsListFragment) : (FilterOption) -> Unit {
    override fun invoke(it: FilterOption) {
        fragment.viewModel.onEmployeeFilterApplied(
            CommonStructure().apply {
                this.id = it.id
                // The display name joins name and last name with a single space.
                this.name = "${it.name} ${it.lastName}"
            }
        )
    }
}
