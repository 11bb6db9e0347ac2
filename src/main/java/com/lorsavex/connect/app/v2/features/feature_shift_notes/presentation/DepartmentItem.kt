/*
 * Builds the required department field of a shift note form. It reads the selected department's
 * name from the shift note and passes that name, together with an error flag, to
 * DepartmentFieldContent.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel
import kotlin.reflect.KClass

internal class DepartmentItem(
    private val viewModel: ShiftNotesViewModel,
    private val shiftNote: ShiftNote,
    private val readOnly: Boolean,
    private val openFilterSheet: Function1<KClass<out Filter<*>>, Unit>,
) {
    @Composable
    operator fun invoke() {
        FormField(
            label = stringResource(R.string.department),
            showError = viewModel.showErrors && shiftNote.department == null,
            value = shiftNote.department?.name,
            required = true,
        ) { value, hasError ->
            DepartmentFieldContent(
                readOnly = readOnly,
                openFilterSheet = openFilterSheet,
            )(value, hasError)
        }
    }
}
