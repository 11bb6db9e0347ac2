/*
 * Draws the category selector as a SelectableFormField labelled "category" whose click is an
 * OpenCategoryFilter built from the view model and sheet callback.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel
import kotlin.reflect.KClass

internal class CategorySelectField(
    private val readOnly: Boolean,
    private val viewModel: ShiftNotesViewModel,
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit,
) : @Composable (Any?, Boolean) -> Unit {

    @Composable
    override fun invoke(value: Any?, showError: Boolean) {
        // The as? cast turns any value that is not a String, null included, into null text instead
        // of throwing. The click handler is built anew on each composition, while the location and
        // tags fields remember theirs.
        SelectableFormField(
            text = value as? String,
            semanticsLabel = "category",
            readOnly = readOnly,
            placeholder = stringResource(R.string.select),
            dropdownIcon = true,
            onClick = OpenCategoryFilter(
                viewModel = viewModel,
                openFilterSheet = openFilterSheet,
            ),
        )
    }
}
