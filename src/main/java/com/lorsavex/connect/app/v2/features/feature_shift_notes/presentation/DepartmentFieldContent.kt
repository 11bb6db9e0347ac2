/*
 * Draws the department slot of a shift note form. The text is shown only when it is a String, the
 * Select string is passed as placeholder, and a click asks openFilterSheet for the department
 * filter sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlin.reflect.KClass

internal class DepartmentFieldContent(
    private val readOnly: Boolean,
    private val openFilterSheet: Function1<KClass<out Filter<*>>, Unit>,
) {
    @Composable
    operator fun invoke(
        department: Any?,
        hasError: Boolean,
    ) {
        // remember keyed on openFilterSheet keeps one OpenDepartmentFilter across recompositions,
        // and builds a new one only when a different openFilterSheet arrives.
        val onClick = remember(openFilterSheet) {
            OpenDepartmentFilter(
                openFilterSheet = openFilterSheet,
            )
        }
        // The error flag is taken as given, so the error state here follows whatever rule the
        // caller applies.
        SelectableFormField(
            text = department as? String,
            semanticsLabel = "department",
            isError = hasError,
            readOnly = readOnly,
            placeholder = stringResource(R.string.select),
            dropdownIcon = true,
            onClick = onClick,
        )
    }
}
