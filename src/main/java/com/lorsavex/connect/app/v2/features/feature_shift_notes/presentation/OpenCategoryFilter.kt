/*
 * Click action for the category field, which asks for the category filter sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel
import kotlin.reflect.KClass

internal class OpenCategoryFilter(
    private val viewModel: ShiftNotesViewModel,
    private val openFilterSheet: Function1<KClass<out Filter<*>>, Unit>,
) : Function0<Unit> {
    /**
     * selectedDepartment is read at click time, so a department chosen later enables the sheet
     * without rebuilding this object.
     */
    override fun invoke() {
        // The category sheet only opens once a department is selected
        if (viewModel.selectedDepartment != null) {
            openFilterSheet.invoke(Filter.Category::class)
        }
    }
}
