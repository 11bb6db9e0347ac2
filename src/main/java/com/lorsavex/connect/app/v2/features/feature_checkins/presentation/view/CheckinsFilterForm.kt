package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/**
 * One row of the check-ins filter form (CheckinsFilterFragment): a labelled selectable field
 * whose tap runs [onChange] with the current value (it opens a picker or menu).
 */
internal data class CheckinsFilterField(
    val key: String,
    val label: String,
    val value: String,
    val placeholderText: String,
    val error: String?,
    val isError: Boolean?,
    val validate: ((String) -> Boolean)?,
    val isRequired: Boolean,
    val isEnabled: Boolean,
    val onChange: (String) -> Unit
)

/** The filter form: one selectable row per field, in order. */
@Composable
internal fun CheckinsFilterForm(fields: List<CheckinsFilterField>, fragment: Fragment) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        fields.forEach { field ->
            SelectableFormField(
                text = field.value,
                placeholder = field.placeholderText,
                label = field.label,
                semanticsLabel = field.key,
                isError = field.isError == true,
                readOnly = !field.isEnabled,
                onClick = { if (field.isEnabled) field.onChange(field.value) }
            )
        }
    }
}
