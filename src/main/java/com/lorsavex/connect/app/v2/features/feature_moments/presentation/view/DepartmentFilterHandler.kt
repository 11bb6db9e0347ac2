/*
 * Applies a department picked in the sheet, and turns the filter off when the selected department
 * is picked again.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

internal class DepartmentFilterHandler(
    private val fragment: MomentsListFragment,
    private val momentsStateDelegate: State<MomentsState>
) : (Department?) -> Unit {
    /**
     * Compares with == against the state at the moment of the call. A null pick always sends null:
     * if it matches the null selection, the filter is cleared, and otherwise null itself is
     * passed.
     */
    override fun invoke(department: Department?) {
        // Picking the already selected department clears the filter
        if (momentsStateDelegate.value.filterDepartmentSelected == department) fragment.viewModel.onDepartmentFilterApplied(null)
        else fragment.viewModel.onDepartmentFilterApplied(department)
    }
}
