/*
 * Shows a competency's employee answer in a form field that only displays it, using the employee
 * scale text and the answer placeholder.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlin.jvm.internal.Lambda

internal class EmployeeAnswerContent(
    private val competency: CheckinCoreCompetency
) {
    /**
     * The selected parameter is not read here, and the dropdown always renders closed.
     */
    @Composable
    operator fun invoke(read: Any?, selected: Boolean) {
        // A label that is not a String, or missing employee text, is shown as an empty string.
        SelectableFormField(
            label = read as? String ?: "",
            placeholder = stringResource(R.string.answer),
            text = competency.employeeCompetencyScaleText ?: "",
            dropdownOpened = false,
            onClick = {},
            semanticsLabel = ""
        )
    }
}
