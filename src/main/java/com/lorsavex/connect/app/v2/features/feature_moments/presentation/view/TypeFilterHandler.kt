/*
 * Applies a type picked in the sheet, and turns the filter off when the selected type is picked
 * again.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

internal class TypeFilterHandler(
    private val fragment: MomentsListFragment,
    private val momentsStateDelegate: State<MomentsState>
) : (CommonStructure?) -> Unit {
    /**
     * Compares with CommonStructure equality against the state at call time. A null pick sends
     * null from either branch.
     */
    override fun invoke(structure: CommonStructure?) {
        // Picking the already selected type clears the filter
        if (momentsStateDelegate.value.filterTypeSelected == structure) fragment.viewModel.onTypeFilterApplied(null)
        else fragment.viewModel.onTypeFilterApplied(structure)
    }
}
