/*
 * Acts as the category-click callback: it reads the current filter from the observed checklist
 * state and asks the fragment's ViewModel either to apply the clicked category or to clear the
 * filter.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklistCategory
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

/** Toggles the category filter (passing the same category again clears the filter). */
class CategoryFilterToggle(
    private val fragment: ChecklistsFragment,
    private val checklistState: State<ChecklistsState?>,
) : (MyChecklistCategory?) -> Unit {
    override fun invoke(category: MyChecklistCategory?) {
        val state = checklistState.value
        val current = state?.categoryFilter
        // Categories are compared by id, not by identity. A null state or filter gives a null id,
        // so passing null also takes this branch and clears the filter.
        if (current?.id == category?.id) {
            fragment.viewModel.onCategoryFilterApplied(null)
        } else {
            fragment.viewModel.onCategoryFilterApplied(category)
        }
    }
}
