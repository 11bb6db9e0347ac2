/*
 * Turns a filter-selection callback into a view-model update. Each chosen Filter is passed to
 * updateFormSelectedValues, together with the isUpdate flag that was fixed when the handler was
 * built.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel

class FilterSelectionHandler(
    private val viewModel: ShiftNotesViewModel,
    private val isUpdate: Boolean
) : (Filter<*>) -> Unit {
    override fun invoke(filter: Filter<*>) {
        viewModel.updateFormSelectedValues(filter, isUpdate)
    }
}
