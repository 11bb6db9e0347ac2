/*
 * Turns a picked FilterOption into a CommonStructure and applies it to the view model as the
 * created-by filter.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption

internal class CreatedByFilterHandler(private val fragment: MomentsListFragment) : (FilterOption) -> Unit {
    override fun invoke(it: FilterOption) {
        fragment.viewModel.onCreatedByFilterApplied(
            CommonStructure().apply {
                this.id = it.id
                // Joins name and last name with one space, so "A" and "B" give "A B".
                this.name = "${it.name} ${it.lastName}"
            }
        )
    }
}
